package bonus.details.active

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.bonus.BonusAdapter
import app.network.base.ProgressView

/**
 * Contract for the finished-order screen. The loading indicator comes from ProgressView.
 */
interface OrderFinishedView : ProgressView {

    fun showTitle(@StringRes titleRes: Int)

    /**
     * Only the tint is marked as a color resource; iconRes carries no resource annotation.
     */
    fun showIconTint(iconRes: Int, @ColorRes tintColorRes: Int)

    fun showGradientBackground(startAngle: Float, sweep: Float, @ColorRes colorRes: Int)

    fun showStepNumber(stepNumber: Int)

    fun showOrderRoute(
        address: String,
        pickupColoredSteps: List<Int>,
        deliveryColoredSteps: List<Int>
    )

    fun showOrderDetails(orderId: String, countryInfo: String, distance: String, enabled: Boolean)

    fun showSteps(details: List<BonusAdapter.BonusItem>)

    fun showSuccess()

    fun hideContent()

    fun showError()

    fun showLoader()

    /**
     * Analytics events are routed through the view together with their parameters.
     */
    fun trackEvent(event: String, parameters: Map<String, Any>)

    fun showText(text: String)

    fun showMessages(msgs: List<String>)

    fun showGradient(startAngle: Float, sweep: Float, @ColorRes colorRes: Int)

    fun showStepNumbers(list: List<Int>)

}
