/*
 * Returns the first pickup-type route point, or null when none exists.
 */
package app.order5

val OrderMap.pickupPoint: MapRoutePoint?
  get() = mapRoutePoints.firstOrNull { it.type == RoutePointType.PICKUP }
