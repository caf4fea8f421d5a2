package vehicleselection

import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle

/**
 * One attempt with no retry; loadVehicleInfo wraps it in retries.
 */
private suspend fun VehicleSelectionPresenter.loadVehicleInfoRemote(): Vehicle {
    return vehicleSection.getVehicle()
}
