package order

typealias OrderState = app.order5.OrderState
