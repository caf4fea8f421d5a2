/*
 * Looks up one vehicle by uid among the cached available vehicles, with no license plate filter.
 */
package app.usecase2

import app.driver2.DriverApi
import ua.com.evrivel.uklondriver.base.model.vehicle.AvailableVehicle

class GetVehicleByIdUseCase(private val vehicleSection: DriverApi.VehicleApi2) {

    suspend fun execute(vehicleId: String): AvailableVehicle.Vehicle? {
        // Entries that are not AvailableVehicle.Vehicle are skipped, and null is returned when no
        // vehicle has a matching uid.
        return vehicleSection.getAvailableVehicles(licensePlate = null, loadType = DriverApi.VehicleLoadType.CACHE)
            .find { it is AvailableVehicle.Vehicle && it.uid == vehicleId } as? AvailableVehicle.Vehicle
    }
}
