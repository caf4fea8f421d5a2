/*
 * Callbacks the phone-confirmation presenter drives from its scope; showError takes two string
 * resource ids, title then message.
 */
package phonechange2

import androidx.annotation.StringRes
import app.network.base.ProgressView

interface ConfirmCurrentPhoneView : ProgressView {
    fun showConfirmedPhone(phone: String)

    fun showPhoneNumbers(phones: List<String>)

    fun showNoConnectionError()

    fun showError(@StringRes titleRes: Int, @StringRes messageRes: Int)
}
