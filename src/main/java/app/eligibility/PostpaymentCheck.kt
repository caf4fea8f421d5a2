/*
 * Supplies the "postpayment" code and two local settings calls to the eligibility flow of
 * ProductStateCheck.
 */
package app.eligibility

import app.driver2.DriverApi
import app.settings.SettingsStore

/**
 * Eligibility check for the "postpayment" vehicle product.
 */
class PostpaymentCheck(
    private val localDataProvider: SettingsStore,
    vehicleSection: DriverApi.VehicleApi2,
) : ProductStateCheck(vehicleSection) {

    override val productCode: String = "postpayment"

    /**
     * When this is true, eligibility is false and no vehicles are fetched.
     */
    override suspend fun isProductActive() = localDataProvider.isFirstRun()

    public override suspend fun refreshProduct() {
        localDataProvider.clearNews()
    }
}
