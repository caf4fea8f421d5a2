package app.order5

typealias ChangeOrderRequestStatus = OrderChangeState
