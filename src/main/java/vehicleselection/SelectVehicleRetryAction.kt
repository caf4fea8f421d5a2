package vehicleselection

internal class SelectVehicleRetryAction(
    private val presenter: VehicleSelectionPresenter
) : () -> Unit {
    /**
     * Only records the cancel; nothing is deleted or reloaded.
     */
    override fun invoke() {
        presenter.trackDeleteVehicleCanceled()
    }
}
