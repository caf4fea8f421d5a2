/*
 * Contract for a phone-entry screen that toggles its submit button, runs and hides a countdown
 * timer, and shows the phone, codes, errors and acceptance.
 */
package courier.phonechange

import app.network.base.ProgressView

interface PhoneNumberView : ProgressView {

    fun showPhoneNumber(phone: String)
    fun disableSubmit()
    fun enableSubmit()
    fun showInvalidPhone()
    fun showGenericError()
    fun showNetworkError()
    override fun showError()
    fun showCode(code: String)
    fun showNewPhoneAccepted()
    fun close()
    fun hideKeyboard()
    fun hideTimer()
    fun startTimer(seconds: Long)
    fun showPhoneError(subtitle: String)

}
