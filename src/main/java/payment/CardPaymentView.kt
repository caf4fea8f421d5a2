/*
 * Card payment screen contract, layered on network error handling. The presenter drives it through
 * title, card details, info, loading, dialog, confirmation, status, warning, retry and success
 * states.
 */
package payment

import androidx.annotation.StringRes
import app.network.base.NetworkErrorView
import app.dialog.ColoredDialogFragment

interface CardPaymentView : NetworkErrorView {

    fun showTitle(month: String, year: String)

    fun showCardDetails(cardNumber: String, expDate: String)

    fun showImage(url: String, signature: ByteArray)

    /**
     * The chosen value is delivered asynchronously through the callback rather than returned.
     */
    fun pickValue(callback: (String) -> Unit)

    fun showInfo(cardNumber: String, holder: String)

    fun showEmptyState()

    fun showDialog(dialogText: String, type: ColoredDialogFragment.ColorSchema)

    fun hideDialog()

    fun showLoading()

    fun hideLoading()

    fun showConfirmation(
        confirmationTitle: String,
        confirmationText: String,
        verificationWay: String,
        type: ColoredDialogFragment.ColorSchema
    )

    fun showSuccess()

    fun showStatus(title: String, text: String, showButton: Boolean)

    fun showErrorMessage(@StringRes resId: Int, type: ColoredDialogFragment.ColorSchema)

    fun showWarning(cardNumber: String)

    /**
     * Despite the name, textResId is a String, not a resource id.
     */
    fun showText(textResId: String)

    fun showRetry()

}
