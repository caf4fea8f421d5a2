/*
 * Declares the display operations for vehicle selection: loading and refresh control, filling and
 * updating the list, empty and error states, and confirmation dialogs. Implementers run the passed
 * lambdas when the user makes the matching choice.
 */
package vehicleselection

import app.network.base.NetworkErrorView
import vehicleselection.VehicleListAdapter.VehicleItem

/**
 * Network error display and progress are inherited from NetworkErrorView. Dialog methods take the
 * callbacks to run for each choice.
 */
interface VehicleSelectionScreen : NetworkErrorView {

    fun showLoading()

    fun hideLoading()

    fun setSwipeToRefreshEnabled(isEnabled: Boolean)

    fun clearList()

    fun addVehicleElements(items: List<VehicleItem>)

    /**
     * The position refers to the list filled through addVehicleElements.
     */
    fun updateVehicleElementViewState(position: Int, vehicleItem: VehicleItem)

    fun disableSingleSelectableItems()

    fun showAvailableVehicles()

    fun showContent()

    fun showNoVehiclesState()

    fun showNoSearchResults()

    fun showLoadVehiclesError()

    fun showActiveOrderError()

    fun showNoInternetConnection()

    fun showServerConnectionFailure()

    fun showProlongConsentAfterError(onProlongClickListener: () -> Unit)

    fun showSelectedVehicleOccupied(licensePlate: String)

    fun showAlert(onConfirmListener: () -> Unit)

    /**
     * Two-choice dialogs take separate confirm and cancel callbacks. showAlert and
     * showProlongConsentAfterError take only one.
     */
    fun showAction(onConfirmListener: () -> Unit, onCancelListener: () -> Unit)

    fun showOkCancelVehicleDeletionScreen(onConfirmListener: () -> Unit, onCancelListener: () -> Unit)

    fun showTicketDeletedMessage(licensePlate: String)

    fun showTicketReviewDeletionMessage()

    fun showDeleteTicketClarification()

    fun showVehicleDeletedMessage(licensePlate: String)

    fun showUnableDeleteVehicleWithActiveOrder()

    fun showErrorsOnDeletionVehicle()
}
