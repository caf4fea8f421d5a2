/*
 * Defines what the presenter can ask the active-program screen to display, on top of the network
 * error handling from NetworkErrorView. Each method shows or hides one part of the screen; the
 * colour parameters are colour resource ids.
 */
package ua.com.evrivel.uklondriver.features.valtavan.active

import androidx.annotation.ColorRes
import app.network.base.NetworkErrorView
import ua.com.evrivel.uklondriver.features.valtavan.active.CommissionItemsAdapter.CommissionItem

interface ActiveValtaVanDetailsView : NetworkErrorView {

    fun showEmptyState()

    fun showProgress(progress: Int, @ColorRes progressColorRes: Int)

    fun showRatingValue(rating: Int)

    fun showTooltip()

    fun showStartDate(date: String, time: String)

    fun showEndDate(date: String, time: String)

    fun hideRatingWarning()

    fun showRatingWarning()

    fun showProfit(profit: Float, daysLeft: Float, @ColorRes daysLeftColorRes: Int)

    /**
     * Each list holds string resource ids, and an empty list hides that requirement section.
     */
    fun showRequirements(acceptanceMethodsTitleRes: List<Int>, productTypesTitleRes: List<Int>)

    fun hideProfitBudget()

    fun showProfitBudget(profitBudget: String, budgetReminder: String)

    fun showCommissionItems(commissionItems: List<CommissionItem>)
}
