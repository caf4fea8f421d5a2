/*
 * Holds a latitude and longitude pair, both defaulting to zero.
 */
package app.geo

data class PathPoint(
    val lat: Double = 0.0,
    val lng: Double = 0.0
)
