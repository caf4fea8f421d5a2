package vehicleselection

import vehicleselection.VehicleListAdapter.VehicleItem

/**
 * Selects by uid alone; the item's other fields are not used.
 */
private suspend fun VehicleSelectionPresenter.chooseVehicle(item: VehicleItem) {
    selectVehicleUseCase.execute(item.uid)
}
