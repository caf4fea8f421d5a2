/*
 * Declares what the change-phone screen offers beyond ProgressView: a warning, submit button
 * state, input errors and dialogs, country code and phone choices, and moving on to code
 * confirmation or closing.
 */
package changephone

import app.network.base.ProgressView

/**
 * The change-phone screen as its presenter drives it.
 */
interface ChangePhoneView : ProgressView {
    fun showWarning()
    fun disableSubmitButton()
    fun enableSubmitButton()
    fun openConfirmCode(newPhone: String, currentPhoneConfirmCode: String)
    fun close()
    fun showConfirmDialog()
    fun showInvalidPhoneError()
    fun showPhoneInUseDialog()
    fun showNetworkError()
    fun resetPhoneInput()
    fun setCountryCode(countryCode: String)
    fun showPhoneChoices(phones: List<String>)
    fun showCodeError()
}
