package orders

typealias OrderAction = app.order5.OrderCommand

typealias OrderActionResult = app.order5.OrderActionResult
