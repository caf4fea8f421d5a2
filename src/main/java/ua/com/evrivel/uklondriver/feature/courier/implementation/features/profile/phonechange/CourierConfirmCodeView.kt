package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.phonechange

import app.network.base.ProgressView

/**
 * The courier's confirm-code screen as CourierConfirmCodePresenter drives it: the resend
 * countdown, the submit button, the code errors and where the screen goes once a code is accepted.
 */
interface CourierConfirmCodeView : ProgressView {
    fun startResendTimer(remainingSeconds: Long)
    fun enableResend()
    fun disableSubmit()
    fun enableSubmit()
    fun showCodeEmptyError()
    fun showCodeExpiredError()
    fun showCodeMismatchError()
    fun showInvalidCodeError()
    fun showErrorDialog()
    fun showNewPhoneHint(phoneNumber: String)
    fun showCurrentPhoneHint(phoneNumber: String)
    fun close()

    /** The current phone is confirmed; the code goes on to the change-phone step. */
    fun onCodeConfirmed(currentPhoneConfirmCode: String)

    /** The new phone is saved. */
    fun openMainScreen()
}
