/*
 * Defines what a bonuses screen must offer beyond NetworkErrorView: loader and error display,
 * navigation to rules, help, history and details, analytics events, and display of active and
 * archived bonus rows in their adapter row types.
 */
package bonuses

import app.network.base.NetworkErrorView

interface BonusesView : NetworkErrorView {

    fun showLoader()

    fun hideLoader()

    fun showNetworkError()

    fun hideErrorDialog()

    fun navigateBack()

    fun onBackPressed()

    fun trackEvent(name: String, parameters: Map<String, Any>)

    fun showActiveBonuses(bonuses: List<ActiveBonusesAdapter.ActiveBonus>)

    fun showBonusHistory(bonuses: List<ArchiveBonusesAdapter.ArchiveBonus>)

    fun refreshBonuses()

    fun openRulesScreen()

    fun openHelpScreen()

    fun openBonusHistory()

    fun openBonusDetails()
}
