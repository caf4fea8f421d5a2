/*
 * Helpers and callback objects for the vehicle selection presenter. The private suspend extensions
 * call the presenter's sections and use cases directly. Each action class binds a presenter, plus
 * a query or item where needed, into a () -> Unit that a dialog or list can invoke later. The
 * search state lives in presenter.searchQuery; SearchQueryAction reads and sets it before asking
 * for a reload.
 */
package vehicleselection

import app.vehicles.commission.VehicleMapper
import resource.retryWithDefaults
import ua.com.evrivel.uklondriver.base.model.vehicle.AvailableVehicle
import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle
import vehicleselection.VehicleListAdapter.VehicleItem

private suspend fun VehicleSelectionPresenter.chooseVehicle(item: VehicleItem) {
    selectVehicleUseCase.execute(item.uid)
}

private suspend fun VehicleSelectionPresenter.deleteTicket(item: VehicleItem) {
    ticketsSection.deleteTicket(item.uid)
}

private suspend fun VehicleSelectionPresenter.deleteVehicle(uid: String) {
    vehicleSection.deleteVehicle(uid)
}

private suspend fun VehicleSelectionPresenter.loadAvailableVehicles(type: VehicleSelectionPresenter.LoadType): List<AvailableVehicle> {
    // reset is false only for LOAD_MORE; QUERY_SEARCH and every other type pass true.
    return getAvailableVehiclesUseCase.getAvailableVehicles(query = searchQuery, reset = type != VehicleSelectionPresenter.LoadType.LOAD_MORE)
}

private suspend fun VehicleSelectionPresenter.loadVehicleInfo(): Vehicle {
    // Wraps loadVehicleInfoRemote in retryWithDefaults, which sets the retry policy.
    return retryWithDefaults {
        loadVehicleInfoRemote()
    }
}

private suspend fun VehicleSelectionPresenter.loadVehicleInfoRemote(): Vehicle {
    return vehicleSection.getVehicle()
}

internal class SearchQueryAction(
    private val query: String,
    private val presenter: VehicleSelectionPresenter
) : () -> Unit {
    /**
     * For example, "ab" sets the query and reloads; "a" with a search active clears it and
     * reloads; "a" with no search active does nothing, so typing the first character sends no
     * request.
     */
    override fun invoke() {
        // A query shorter than two characters only clears an active search
        if (query.length >= 2) {
            presenter.setSearchQuery(query)
            presenter.reloadVehicles(VehicleSelectionPresenter.LoadType.QUERY_SEARCH)
        } else if (presenter.searchQuery != null) {
            presenter.setSearchQuery(null)
            presenter.reloadVehicles(VehicleSelectionPresenter.LoadType.QUERY_SEARCH)
        }
    }
}

internal class SelectVehicleAction(
    private val presenter: VehicleSelectionPresenter,
    private val item: VehicleListAdapter.VehicleItem
) : () -> Unit {
    override fun invoke() {
        // Records the event first, then deletes the item's vehicle by uid and plate.
        presenter.trackDeleteVehicleConfirmedFor()
        presenter.deleteVehicleConfirmed(item.uid, item.licensePlate)
    }
}

internal class SelectVehicleAltAction(
    private val presenter: VehicleSelectionPresenter,
    private val item: VehicleListAdapter.VehicleItem
) : () -> Unit {
    /**
     * Same steps as SelectVehicleAction.
     */
    override fun invoke() {
        presenter.trackDeleteVehicleConfirmedFor()
        presenter.deleteVehicleConfirmed(item.uid, item.licensePlate)
    }
}

internal class SelectVehicleRetryAction(
    private val presenter: VehicleSelectionPresenter
) : () -> Unit {
    /**
     * Only records the cancel; nothing is deleted.
     */
    override fun invoke() {
        presenter.trackDeleteVehicleCanceled()
    }
}

internal class SelectVehicleRetryAltAction(
    private val presenter: VehicleSelectionPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.trackDeleteVehicleCanceled()
    }
}

private suspend fun VehicleSelectionPresenter.showVehicleItems(vehicles: List<AvailableVehicle>) {
    // Each real vehicle waits for its own city-name lookup, in list order, before the list is
    // shown; addition tickets are mapped without one.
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

internal class VehicleItemClickAction(
    private val item: VehicleItem,
    private val presenter: VehicleSelectionPresenter
) : () -> Unit {
    override fun invoke() {
        // The four ticket states go to the ticket tracker; every other state, including any added
        // later, is tracked as a vehicle.
        when (item.itemState) {
            VehicleItem.ItemState.TICKET_DRAFT, VehicleItem.ItemState.TICKET_CLARIFICATION,
            VehicleItem.ItemState.TICKET_REVIEW, VehicleItem.ItemState.TICKET_REJECTED ->
                presenter.trackSwipeDeleteTicket(item)

            else -> presenter.trackSwipeDeleteVehicle(item)
        }
    }
}
