package order

typealias RoutePoint = app.order5.RoutePoint
