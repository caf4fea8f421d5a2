/*
 * Fetches vehicle product states, always bypassing the cache, and turns any failure into an empty
 * list.
 */
package app.usecase2

import app.driver2.DriverApi
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductState

class GetVehicleProductsUseCase(
    private val vehicleSection: DriverApi.VehicleApi2,
) {

    suspend fun getVehicleProducts(): List<VehicleProductState> {
        return runCatching {
            vehicleSection.getVehicleProductsStates(isForciblyUpdate = true)
        }.getOrElse {
            emptyList()
        }
    }
}
