package app.usecase2

import app.driver2.DriverApi

class VehiclesForSelectionCountUseCase(private val vehicleSection: DriverApi.VehicleApi2) {
    suspend operator fun invoke(): Int = vehicleSection.getVehiclesForSelectionCount()
}
