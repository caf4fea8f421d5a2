/*
 * Passes a product type and a forced-update flag to the vehicle API and returns its product
 * conditions unchanged.
 */
package vehicle

import app.driver2.DriverApi
import app.order5.ProductType
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductConditions

class VehicleProductConditionsUseCase(
    private val vehicleSection: DriverApi.VehicleApi2
) {
    suspend fun getProductConditions(
        productType: ProductType,
        isForciblyUpdate: Boolean
    ): VehicleProductConditions {
        return vehicleSection.getVehicleProductConditions(productType, isForciblyUpdate)
    }
}
