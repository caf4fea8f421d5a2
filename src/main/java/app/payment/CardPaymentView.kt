/*
 * View contract for a card payment screen: enables buttons, shows progress, hides the keyboard,
 * and shows errors, success, dialogs or text from resources or strings.
 */
package app.payment

import androidx.annotation.StringRes
import app.network.base.NetworkErrorView

interface CardPaymentView : NetworkErrorView {
    fun setButtonsEnabled(isEnabled: Boolean, isAll: Boolean, isPOCOPay: Boolean)
    fun hideProgress3()
    fun showProgress()
    fun hideKeyboard()
    fun showErrorMessage(@StringRes messageId: Int)
    fun showSuccess()
    fun showDialog(@StringRes titleId: Int, @StringRes messageId: Int)
    fun showTitleAndMessage(title: String, message: String)
    fun showText(text: String?)
}
