/*
 * Holds a route's distances, points, optional sector range and polyline, and a mutable pickup ETA.
 */
package app.order5

data class Route(
	val distance: Float = 0f,
	val suburbanDistance: Float = 0f,
	val routePoints: List<RoutePoint> = emptyList(),
	val sectorRange: SectorRange? = null,
	val polyline: String? = null,
	var pickupEta: Long? = null
) {
	val points: List<RoutePoint>
		get() = routePoints
}
