/*
 * Turns a map coordinate picked by hand into a location record stamped with the current time, then
 * passes it to the location API to switch on manual positioning.
 */
package app.usecase2

import app.driver2.DriverApi.LocationApi
import app.platform.TimeProvider
import com.google.android.gms.maps.model.LatLng
import driver.geo.Location2

class ManualGeoPositionUseCase(
    private val manualGeoSection: LocationApi,
    private val timeProvider: TimeProvider,
) {

    suspend fun saveManualPosition(manualPosition: LatLng) {
        // Apart from latitude, longitude and time, every field is a fixed value, and the provider
        // is marked as manual.
        val manualLocation = Location2(
            latitude = manualPosition.latitude,
            longitude = manualPosition.longitude,
            accuracy = 1.0f,
            speed = 1.0f,
            bearing = 0,
            altitude = 0.0,
            bearingSource = Location2.BearingSource.GPS,
            timeMillis = timeProvider.getTimeMillis(),
            locationProvider = Location2.LocationProvider.MANUAL,
        )

        manualGeoSection.activateManualGeo(manualLocation)
    }
}
