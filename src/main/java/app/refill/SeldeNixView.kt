/*
 * Lists the calls a presenter makes on a refill screen: loading, empty and retry states, card
 * details, input and phone errors, the amount confirmation and result dialogs, and finishing.
 * Because it extends NetworkErrorView, implementers also take that interface's network error
 * callbacks.
 */
package app.refill

import androidx.annotation.StringRes
import app.network.base.NetworkErrorView
import app.payment4.PaymentMethod
import java.math.BigDecimal

interface SeldeNixView : NetworkErrorView {
    fun showLoading()
    fun retry()
    fun hideLoading()
    fun showEmptyState()
    fun showCard(card: PaymentMethod)
    fun showCardInfo(card: String, cardActivated: String)
    fun enableRefillButton()
    fun clearInput()
    fun showMessage(message: String)
    fun showPhoneError(message: String, phone: String)
    fun showTitle(title: String)
    /**
     * Asks to confirm sending sum to recipient; messageRes names the payment method in the text.
     */
    fun showRefillAmount(recipient: String, currency: String, sum: BigDecimal, @StringRes messageRes: Int)
    fun showDialog(amount: String, currency: String, withSign: Boolean)
    fun showSuccess()
    fun finish2()
    fun showPremoderationError()
}
