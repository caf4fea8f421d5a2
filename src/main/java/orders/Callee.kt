package orders

typealias Callee = app.order5.Client
