package vehicleselection

import ua.com.evrivel.uklondriver.base.model.vehicle.AvailableVehicle

/**
 * Only LOAD_MORE passes reset = false; the current searchQuery is always sent, and may be null.
 */
private suspend fun VehicleSelectionPresenter.loadAvailableVehicles(type: VehicleSelectionPresenter.LoadType): List<AvailableVehicle> {
    return getAvailableVehiclesUseCase.getAvailableVehicles(query = searchQuery, reset = type != VehicleSelectionPresenter.LoadType.LOAD_MORE)
}
