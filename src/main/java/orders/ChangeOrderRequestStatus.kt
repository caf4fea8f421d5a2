package orders

typealias ChangeOrderRequestStatus = app.order5.OrderChangeState
