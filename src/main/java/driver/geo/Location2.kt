/*
 * Immutable location fix holding coordinates, altitude, accuracy, speed, an integer bearing with
 * optional source, a millisecond timestamp and the provider that produced it. DEFAULT is an
 * all-zero fix tagged GPS_MODULE with a null bearing source.
 */
package driver.geo

data class Location2(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val accuracy: Float,
    val speed: Float,
    val bearing: Int,
    val bearingSource: BearingSource?,
    val timeMillis: Long,
    val locationProvider: LocationProvider
) {
    enum class LocationProvider {
        GPS_MODULE,
        MOCK_LOCATION,
        MANUAL,
    }

    enum class BearingSource {
        GPS,
        CALCULATED,
    }

    companion object {
        val DEFAULT = Location2(
            latitude = 0.0,
            longitude = 0.0,
            altitude = 0.0,
            accuracy = 0f,
            speed = 0f,
            bearing = 0,
            bearingSource = null,
            timeMillis = 0,
            locationProvider = LocationProvider.GPS_MODULE
        )
    }
}
