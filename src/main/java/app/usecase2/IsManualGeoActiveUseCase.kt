/*
 * Reads the location API's current manual geo flag once, without observing later changes.
 */
package app.usecase2

import app.driver2.DriverApi.LocationApi

class IsManualGeoActiveUseCase(
    private val manualGeoSection: LocationApi
) {
    fun execute(): Boolean {
        return manualGeoSection.isManualGeoActive
    }
}
