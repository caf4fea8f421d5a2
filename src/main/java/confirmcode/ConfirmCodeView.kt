/*
 * Adds to ProgressView what the code entry screen needs: closing, confirm and resend button state,
 * a resend countdown given as a Long, notices for each place a code was sent (phone change, email,
 * current phone), four kinds of code-field error, and network, timeout and server dialogs.
 */
package confirmcode

import app.network.base.ProgressView

/** The code entry screen as ConfirmCodePresenter draws it: texts, field errors, buttons and dialogs. */
interface ConfirmCodeView : ProgressView {
    fun close()
    fun disableResendButton()
    fun enableConfirmButton()
    fun showResendCountdown(countdown: Long)
    fun enableResendButton()
    fun showPhoneChangeCodeSent(phoneNumber: String)
    fun showPhoneChangeFailed(phoneNumber: String)
    fun showEmailCodeSent(phoneNumber: String)
    fun showCurrentPhoneCodeSent(phoneNumber: String)
    fun showCodeSentToPhone(phoneNumber: String)
    fun showEmptyCodeError()
    fun showWrongCodeError()
    fun showCodeError()
    fun showIncorrectCodeError()
    fun showExpiredCodeError()
    fun showNoNetworkDialog2()
    fun showConnectionErrorDialog()
    fun showTimeoutDialog()
    fun showServerErrorDialog()
}
