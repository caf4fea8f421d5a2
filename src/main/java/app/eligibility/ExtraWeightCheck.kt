/*
 * Plugs the "extra_weight" product code and two local settings calls into the shared
 * vehicle-product eligibility flow of ProductStateCheck.
 */
package app.eligibility

import app.driver2.DriverApi
import app.settings.SettingsStore

/**
 * Eligibility check for the "extra_weight" vehicle product.
 */
class ExtraWeightCheck(
    private val localDataProvider: SettingsStore,
    vehicleSection: DriverApi.VehicleApi2,
) : ProductStateCheck(vehicleSection) {

    override val productCode: String = "extra_weight"

    /**
     * A true result makes isEligible return false before any vehicle states are fetched.
     */
    override suspend fun isProductActive() = localDataProvider.isSupportChatOpen()

    public override suspend fun refreshProduct() {
        localDataProvider.clearProfile()
    }
}
