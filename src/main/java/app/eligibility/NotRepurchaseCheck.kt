package app.eligibility

import app.driver2.DriverApi
import app.settings.SettingsStore

/**
 * Eligibility check for the "repurchase" vehicle product, applied only when
 * repurchase is disabled in the driver configuration.
 */
class NotRepurchaseCheck(
    private val localDataProvider: SettingsStore,
    private val driverConfigurationSection: DriverApi.DriverProfileState,
    vehicleSection: DriverApi.VehicleApi2,
) : ProductStateCheck(vehicleSection) {

    override val productCode: String = "repurchase"

    override suspend fun isProductActive() = localDataProvider.isNavigationSaved()

    override suspend fun refreshProduct() {
        localDataProvider.clearUserData()
    }

    override suspend fun isEligible(): Boolean {
        // This mirrors RepurchaseCheck. With repurchase enabled it returns false without reading
        // local state or vehicles, so for one configuration value only one of the two runs the
        // base check.
        return if (!driverConfigurationSection.isRepurchaseEnabled()) {
            super.isEligible()
        } else {
            false
        }
    }
}
