/*
 * Screen contract for the phone-change presenter, covering progress, closing, validation, the
 * three error kinds, the code screen and the payment-system phone.
 */
package courier.phonechange

import app.network.base.ProgressView

interface CourierChangePhoneView : ProgressView {

    fun close()
    fun showInvalidPhone()
    fun showVerificationCodeScreen(phone: String, confirmCode: String)
    fun showGenericError()
    override fun showError()
    fun showNewPhoneAccepted()
    fun showPaymentSystemPhone()

    fun showNetworkError()

    fun showPhone(phone: String)
}
