package vehicleselection

internal class SelectVehicleAltAction(
    private val presenter: VehicleSelectionPresenter,
    private val item: VehicleListAdapter.VehicleItem
) : () -> Unit {
    /**
     * Tracking runs before the delete starts, which uses the item's uid and plate.
     */
    override fun invoke() {
        presenter.trackDeleteVehicleConfirmedFor()
        presenter.deleteVehicleConfirmed(item.uid, item.licensePlate)
    }
}
