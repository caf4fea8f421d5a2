/*
 * Pairs a polyline string with the list of speed intervals along it.
 */
package map

import app.order5.MapSpeedInterval

data class PolylineConfig(
    val polyline: String,
    val speedIntervals: List<MapSpeedInterval>
)
