package vehicleselection

import vehicleselection.VehicleListAdapter.VehicleItem

/**
 * Members of another version of VehicleSelectionScreen that VehicleSelectionPresenter never calls.
 * Left out of the build.
 */
interface VehicleSelectionScreen2 {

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
