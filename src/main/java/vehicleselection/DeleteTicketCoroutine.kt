package vehicleselection

import vehicleselection.VehicleListAdapter.VehicleItem

/**
 * Tickets are deleted by uid through the tickets section, not vehicleSection.
 */
private suspend fun VehicleSelectionPresenter.deleteTicket(item: VehicleItem) {
    ticketsSection.deleteTicket(item.uid)
}
