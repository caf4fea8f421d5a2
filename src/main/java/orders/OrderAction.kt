package orders

typealias OrderAction = app.order5.OrderCommand
