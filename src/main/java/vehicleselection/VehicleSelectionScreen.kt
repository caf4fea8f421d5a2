package vehicleselection

import app.network.base.NetworkErrorView
import vehicleselection.VehicleListAdapter.VehicleItem

/**
 * Network error display is inherited from NetworkErrorView. Dialog methods take the callbacks to
 * run for each choice.
 */
interface VehicleSelectionScreen : NetworkErrorView {

    fun showDeleteDialog()

    fun showErrorMessage(message: String)

    fun showDeleteConfirmDialog(onConfirmListener: () -> Unit, onCancelListener: () -> Unit)

    fun hideDeleteDialog()

    fun showTwoChoiceDialog(onPositiveClickListener: () -> Unit, onNegativeClickListener: () -> Unit)

    fun showQuery(query: String)

    fun showVehicleItems(vehicleItem: List<VehicleItem>)

    /**
     * Takes a String, not an Int resource id.
     */
    fun showSnackbar(stringResId: String)

    fun showProgress()

    fun hideLoading()

    fun showEmptyState()

    fun showNoInternet(onRetryListener: () -> Unit)

    fun showConfirmDialog(onConfirmListener: () -> Unit)

    fun showRetryButton()

    fun hideKeyboard()

    fun close()

    fun setRefreshing(isRefreshing: Boolean)

    fun clearSearch()

    fun navigateBack()

    fun onDataLoaded()

    /**
     * position picks the row that vehicleItem replaces.
     */
    fun notifyItemChanged(position: Int, vehicleItem: VehicleItem)

    fun hideSoftKeyboard()

    fun clearItems()

    fun showRefreshError()

    fun hideEmptyState()
}
