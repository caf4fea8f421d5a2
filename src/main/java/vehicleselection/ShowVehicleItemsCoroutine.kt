package vehicleselection

import ua.com.evrivel.uklondriver.base.model.vehicle.AvailableVehicle
import app.vehicles.commission.VehicleMapper

/**
 * Each vehicle gets its region's city name looked up; addition tickets map without one. Output
 * order matches input.
 */
private suspend fun VehicleSelectionPresenter.showVehicleItems(vehicles: List<AvailableVehicle>) {
    view.showVehicleItems(
        vehicles.map { vehicle ->
            when (vehicle) {
                is AvailableVehicle.Vehicle -> VehicleMapper()
                    .mapVehicle(vehicle, getCityNameUseCase.execute(vehicle.regionId))

                is AvailableVehicle.VehicleAdditionTicket -> VehicleMapper()
                    .mapAdditionTicket(vehicle)
            }
        }
    )
}
