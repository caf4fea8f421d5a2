package app.eligibility

import app.driver2.DriverApi
import app.settings.SettingsStore

/**
 * Eligibility check for the "repurchase" vehicle product, applied only when
 * repurchase is enabled in the driver configuration.
 */
class RepurchaseCheck(
    private val localDataProvider: SettingsStore,
    private val driverConfigurationSection: DriverApi.DriverProfileState,
    vehicleSection: DriverApi.VehicleApi2,
) : ProductStateCheck(vehicleSection) {

    override val productCode: String = "repurchase"

    override suspend fun isProductActive() = localDataProvider.isCarrierSelected()

    override suspend fun refreshProduct() {
        localDataProvider.clearSupport()
    }

    override suspend fun isEligible(): Boolean {
        // Configuration gates the check. With repurchase disabled, neither local state nor
        // vehicles are read, and NotRepurchaseCheck covers that case for the same product code.
        return if (driverConfigurationSection.isRepurchaseEnabled()) {
            super.isEligible()
        } else {
            false
        }
    }
}
