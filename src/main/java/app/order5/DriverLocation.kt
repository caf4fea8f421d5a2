/*
 * Holds one driver position sample with whole-number speed, coordinates and a Long timestamp.
 */
package app.order5

data class DriverLocation(
	val speed: Int,
	val lat: Double,
	val lng: Double,
	val timestamp: Long
)
