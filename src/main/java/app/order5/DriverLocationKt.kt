/*
 * Converts a nullable Location2 into a DriverLocation, using zero for a null receiver or any null
 * field.
 */
package app.order5

import app.numeric.millisToSecondsLong
import driver.geo.Location2

fun Location2?.toDriverLocation() =
	DriverLocation(
		speed = this?.speed?.toInt() ?: 0,
		lat = this?.latitude ?: 0.0,
		lng = this?.longitude ?: 0.0,
		timestamp = this?.timeMillis?.millisToSecondsLong() ?: 0
	)
