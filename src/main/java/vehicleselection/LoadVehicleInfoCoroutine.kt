package vehicleselection

import resource.retryWithDefaults
import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle

/**
 * Failures of the remote fetch are retried under retryWithDefaults' default policy.
 */
private suspend fun VehicleSelectionPresenter.loadVehicleInfo(): Vehicle {
    return retryWithDefaults {
        loadVehicleInfoRemote()
    }
}
