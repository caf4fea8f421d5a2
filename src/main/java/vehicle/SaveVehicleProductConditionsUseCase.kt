/*
 * Passes a whole vehicle product conditions object unchanged to the vehicle API's update call and
 * suspends until that call returns.
 */
package vehicle

import app.driver2.DriverApi
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductConditions

class SaveVehicleProductConditionsUseCase(
    private val vehicleSection: DriverApi.VehicleApi2,
) {

    suspend fun save(vehicleProductConditions: VehicleProductConditions) {
        vehicleSection.updateVehicleProductConditions(vehicleProductConditions)
    }
}
