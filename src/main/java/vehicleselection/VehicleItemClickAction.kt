package vehicleselection

import vehicleselection.VehicleListAdapter.VehicleItem

internal class VehicleItemClickAction(
    private val item: VehicleItem,
    private val presenter: VehicleSelectionPresenter
) : () -> Unit {
    /**
     * The four TICKET_ states are tracked as ticket deletions; every other state counts as a
     * vehicle deletion.
     */
    override fun invoke() {
        when (item.itemState) {
            VehicleItem.ItemState.TICKET_DRAFT, VehicleItem.ItemState.TICKET_CLARIFICATION,
            VehicleItem.ItemState.TICKET_REVIEW, VehicleItem.ItemState.TICKET_REJECTED ->
                presenter.trackSwipeDeleteTicket(item)

            else -> presenter.trackSwipeDeleteVehicle(item)
        }
    }
}
