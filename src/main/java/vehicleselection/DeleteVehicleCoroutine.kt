package vehicleselection

/**
 * Deletes by uid alone through vehicleSection.
 */
private suspend fun VehicleSelectionPresenter.deleteVehicle(uid: String) {
    vehicleSection.deleteVehicle(uid)
}
