/*
 * Reads the current vehicle id from the vehicle section and returns its nullable result as is.
 */
package app.usecase2

import app.driver2.DriverApi

class GetVehicleIdUseCase(private val vehicleSection: DriverApi.VehicleApi2) {
    suspend fun execute(): Int? = vehicleSection.getVehicleId()
}
