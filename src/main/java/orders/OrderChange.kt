package orders

typealias OrderChange = app.order5.OrderChanged
