/*
 * A lat/lng map point whose route point type defaults to null.
 */
package app.order5

data class MapRoutePoint(val lat: Double, val lng: Double, val type: RoutePointType? = null)
