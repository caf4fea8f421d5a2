/*
 * Map route data: legs, speed intervals and one overview polyline.
 */
package app.order5

data class MapData(
    val legs: List<Leg>,
    val speedIntervals: List<MapSpeedInterval>,
    val overviewPolyline: String
)
