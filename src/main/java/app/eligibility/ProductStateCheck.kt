package app.eligibility

import app.driver2.DriverApi
import ua.com.evrivel.uklondriver.base.model.vehicle.findProductConditionByCode

abstract class ProductStateCheck(
    private val vehicleSection: DriverApi.VehicleApi2,
) {

    protected abstract val productCode: String

    protected abstract suspend fun isProductActive(): Boolean

    protected abstract suspend fun refreshProduct()

    /**
     * Eligible when a vehicle has the product in an inactive condition;
     * an active condition met on the way triggers [refreshProduct].
     */
    open suspend fun isEligible(): Boolean {
        // A locally active product returns false before any vehicles are loaded.
        if (isProductActive()) {
            return false
        }

        val vehicles = vehicleSection.getVehicleProductsStates(isForciblyUpdate = true)

        for (vehicle in vehicles) {
            val productCondition = vehicle.findProductConditionByCode(productCode)

            when {
                // Active means refresh and keep scanning, inactive returns at once, and a missing
                // condition is skipped.
                productCondition?.active == true -> refreshProduct()
                productCondition?.active == false -> return true
            }
        }

        // Also reached when the vehicle list is empty.
        return false
    }
}
