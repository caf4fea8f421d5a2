/*
 * Reads the manually set location from the location API, which may be null.
 */
package app.usecase2

import app.driver2.DriverApi
import driver.geo.Location2

class ManualGeoUseCase(
    private val manualGeoSection: DriverApi.LocationApi
) {
    fun getManualGeoSettings(): Location2? = manualGeoSection.manualLocation
}
