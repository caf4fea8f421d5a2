package orders

typealias ArchiveOrder = app.order5.Order
