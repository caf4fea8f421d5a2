package order

typealias ArchiveOrder = app.order5.Order
