package order

typealias OrderCost = app.order5.OrderCost
