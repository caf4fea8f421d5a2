package app.order5

/** A route point under the name the order details screen gives it beside its RoutePoint row. */
typealias OrderRoutePoint = RoutePoint
