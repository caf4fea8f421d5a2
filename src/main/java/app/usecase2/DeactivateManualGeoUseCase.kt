/*
 * Turns off manual geolocation, calling the location section only when manual geo is active.
 */
package app.usecase2

import app.driver2.DriverApi

class DeactivateManualGeoUseCase(
    private val manualGeoSection: DriverApi.LocationApi,
) {

    suspend fun deactivate() {
        if (manualGeoSection.isManualGeoActive) {
            manualGeoSection.deactivateManualGeo()
        }
    }
}
