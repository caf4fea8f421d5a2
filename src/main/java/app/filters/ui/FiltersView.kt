/*
 * Contract the filter list screen implements, extending ProgressView. It covers loading, empty and
 * error states, the filter list with its sectors and tariff text, per-filter accept modes, radius
 * and chain actions, and messages and navigation.
 */
package app.filters.ui

import androidx.annotation.StringRes
import app.filters.editor.AcceptModeView.AcceptMode
import app.geo.UiSectorsData
import app.network.base.ProgressView
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter

interface FiltersView : ProgressView {
    fun updateFilterStatus(id: String, mode: AcceptMode)
    fun clearFilters()

    fun showEmptyState()
    fun hideLoading()
    fun showFilters()
    fun showProgress()
    fun hideProgress5()

    fun showRadius(radius: Float)
    fun showChainActions()

    /**
     * The id defaults to null, so callers may omit it.
     */
    fun goToCreateEditFilter(id: String? = null)

    fun showEmptyFilters()
    fun showErrorMessage(@StringRes resId: Int)
    fun showCount(count: Int)
    fun showFilterStatus(id: String, mode: AcceptMode)
    fun showFilterList(
        filters: List<OrderFilter>,
        sectors: List<UiSectorsData.Sector>,
        tariffFilter: String
    )

    fun hideAll()
    fun navigateBack()
    fun showDialog()
    fun showTitle(resId: Int)
    fun showDone()
    fun showToast(msg: String)
    fun closeScreen()
    fun openStatusScreen()
    fun showSaving()
    fun resetFilters()
    fun showRetry()
}
