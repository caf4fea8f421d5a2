/*
 * Builds the outgoing location request from a device fix and an optional network fix.
 * buildLocationMessage turns the main fix into a LocationPoint and the network fix into a
 * LocationFix, then wraps both under a fresh uid; the private extensions do the field conversions.
 */
package app.tcp5

import app.numeric.millisToSecondsLong
import driver.geo.Location2
import java.util.UUID
import unnamed.BearingSourceDto
import unnamed.LocationFix
import unnamed.LocationPoint
import unnamed.LocationRequest2

internal object LocationMessageFactory {
    /**
     * Both null and any source other than CALCULATED or GPS map to UNSPECIFIED.
     */
    private fun Location2.BearingSource?.toBearingSource(): BearingSourceDto {
        return when (this) {
            Location2.BearingSource.CALCULATED -> BearingSourceDto.BEARING_SOURCE_CALCULATED
            Location2.BearingSource.GPS -> BearingSourceDto.BEARING_SOURCE_GPS
            else -> BearingSourceDto.BEARING_SOURCE_UNSPECIFIED
        }
    }

    private fun Location2?.toCellPosition(): LocationFix {
        // A missing network fix is sent as the default LocationFix, since protobuf builder setters
        // reject null.
        if (this == null) return LocationFix.getDefaultInstance()
        return LocationFix.newBuilder()
            .setLatitude(latitude.toFloat())
            .setLongitude(longitude.toFloat())
            .setPositionedAt(timeMillis.millisToSecondsLong())
            .setBearing(bearing)
            .build()
    }

    /**
     * Coordinates narrow to Float, and accuracy, altitude and speed go through toInt, dropping any
     * fraction, e.g. 4.8 becomes 4.
     */
    private fun Location2.toPosition(): LocationPoint {
        return LocationPoint.newBuilder()
            .setLatitude(latitude.toFloat())
            .setLongitude(longitude.toFloat())
            .setPositionedAt(timeMillis.millisToSecondsLong())
            .setAccuracy(accuracy.toInt())
            .setAltitude(altitude.toInt())
            .setSpeed(speed.toInt())
            .setBearing(bearing)
            .setBearingSource(bearingSource.toBearingSource())
            .build()
    }

    private fun buildMessage(
        messageUid: String,
        position: LocationPoint,
        positionByCell: LocationFix
    ): LocationRequest2 {
        return LocationRequest2.newBuilder()
            .setUid(messageUid)
            .setPosition(position)
            .setPositionByCell(positionByCell)
            .build()
    }

    fun buildLocationMessage(location: Location2, networkLocation: Location2?): LocationRequest2 {
        val position = location.toPosition()
        val positionByCell = networkLocation.toCellPosition()
        // Each call draws a new random UUID, so building twice from the same fix gives two
        // distinct uids.
        val messageUid = UUID.randomUUID().toString()
        return buildMessage(messageUid, position, positionByCell)
    }
}
