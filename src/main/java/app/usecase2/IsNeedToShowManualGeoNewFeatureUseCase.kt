/*
 * Decides whether to show the manual geo-position feature by checking a sequence of conditions in
 * order and returning false at the first one that fails.
 */
package app.usecase2

import app.driver2.DriverApi.LocationApi
import app.driver2.DriverApi.VehicleApi2
import app.settings.SettingsStore

class IsNeedToShowManualGeoNewFeatureUseCase(
    private val manualGeoSection: LocationApi,
    private val localDataProvider: SettingsStore,
    private val vehicleSection: VehicleApi2
) {
    suspend fun execute(): Boolean {
        if (!manualGeoSection.manualChangeGeoPositionEnabled) return false
        // Once the stored isCurrencyConverted flag is set, the feature is never shown.
        if (localDataProvider.isCurrencyConverted()) return false
        // The vehicle call uses cached data and only counts as passing when it returns a vehicle.
        val currentVehicle = vehicleSection.getVehicle2(isForciblyUpdate = false) ?: return false

        return true
    }
}
