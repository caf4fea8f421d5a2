package bonus.details.active

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.bonus.BonusAdapter
import app.network.base.ProgressView

/**
 * Contract for the active bonus program screen. The loading indicator comes from ProgressView.
 */
interface OrderFinishedView : ProgressView {

    fun showTitle(period: String)

    /**
     * Only the tint is marked as a color resource; progress is the completed share in percent.
     */
    fun showIconTint(progress: Int, @ColorRes colorRes: Int)

    fun showGradientBackground(firstValue: Float, secondValue: Float, @ColorRes colorRes: Int)

    fun showStepNumber(number: Int)

    fun showOrderRoute(
        route: String?,
        acceptanceMethodsTitleRes: List<Int>,
        productTypesTitleRes: List<Int>
    )

    fun showOrderDetails(
        earningsForCompletedOrders: String,
        chargedUnderGuaranteeEarningsAmount: String,
        currencySymbol: String,
        enabled: Boolean
    )

    fun showSteps(bonusItems: List<BonusAdapter.BonusItem>)

    fun showSuccess()

    fun hideContent()

    override fun showError()

    fun showLoader()

    fun showBonusWarning()

    fun showMessage(@StringRes messageRes: Int)

    /**
     * Analytics events are routed through the view together with their parameters.
     */
    fun trackEvent(event: String, customProperties: Map<String, Any?>)

    fun showMessages(hoursPeriods: List<String>)

    fun showGradient(firstValue: Float, secondValue: Float, @ColorRes colorRes: Int)

    fun showStepNumbers(dayItemsStringRes: List<Int>)

}
