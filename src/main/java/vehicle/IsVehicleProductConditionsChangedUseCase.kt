package vehicle

import app.driver2.DriverApi
import app.order5.ProductType
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductConditions

class IsVehicleProductConditionsChangedUseCase(
    private val vehicleSection: DriverApi.VehicleApi2
) {
    /**
     * True when the given conditions differ from those the vehicle API holds for the same product.
     */
    suspend fun execute(productConditions: VehicleProductConditions): Boolean {
        val saved = vehicleSection.getVehicleProductConditions(ProductType.fromCode(productConditions.productCode), false)
        return saved.productConditions != productConditions.productConditions
    }
}
