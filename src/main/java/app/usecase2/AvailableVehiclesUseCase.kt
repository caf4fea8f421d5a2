/*
 * Fetches the vehicles available for a license plate from the vehicle section, with the caller's
 * flag choosing a forced or default load.
 */
package app.usecase2

import app.driver2.DriverApi
import ua.com.evrivel.uklondriver.base.model.vehicle.AvailableVehicle

class AvailableVehiclesUseCase(private val vehicleSection: DriverApi.VehicleApi2) {
    suspend fun getAvailableVehicles(
        licensePlate: String,
        isNeedForciblyUpdate: Boolean
    ): List<AvailableVehicle> {
        // The Boolean only picks the load type; the plate is passed on unchanged.
        val vehicleLoadType = when (isNeedForciblyUpdate) {
            true -> DriverApi.VehicleLoadType.FORCIBLE_UPDATE
            false -> DriverApi.VehicleLoadType.DEFAULT
        }
        return vehicleSection.getAvailableVehicles(licensePlate, vehicleLoadType)
    }
}
