/*
 * Exposes the vehicle API's vehicle info flow; isForciblyUpdate is passed straight through, so its
 * effect is decided entirely by that API.
 */
package app.usecase2

import app.driver2.DriverApi
import app.resource.Resource
import kotlinx.coroutines.flow.Flow
import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle

class GetVehicleUseCase(
    private val vehicleSection: DriverApi.VehicleApi2,
) {

    suspend fun execute(isForciblyUpdate: Boolean): Flow<Resource<Vehicle?>> =
        vehicleSection.getVehicleInfoFlow(isForciblyUpdate)

}
