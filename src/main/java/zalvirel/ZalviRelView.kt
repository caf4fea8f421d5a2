/*
 * Screen states the presenter drives: program list, empty, error, loading and onboarding banner.
 */
package zalvirel

import app.network.base.NetworkErrorView

internal interface ZalviRelView : NetworkErrorView {
    fun showActivePrograms(activePrograms: List<CommissionAdapter.CommissionItem>)
    fun showErrorState()
    fun showEmptyState()
    fun hideLoading()
    fun hideOnboarding()
    fun showLoading()
    fun showOnboarding()
}
