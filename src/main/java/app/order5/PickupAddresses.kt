/*
 * Returns pickup points' comments in route order; entries may be null.
 */
package app.order5

fun Route.pickupAddresses() = routePoints
    .filter { it.type == RoutePointType.PICKUP }
    .map { it.comment }
