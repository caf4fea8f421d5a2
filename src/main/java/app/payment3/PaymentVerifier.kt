/*
 * Completes Payme card binding by sending the verification code for the wallet and payment, and
 * returns the API's verification result.
 */
package app.payment3

import app.driver2.DriverApi
import app.payment4.CardBindingVerification

class PaymentVerifier(private val paymentSection: DriverApi.PaymentsApi2) {

    suspend fun verifyPayment(walletId: String, paymentId: String, verificationCode: String): CardBindingVerification {
        return paymentSection.bindCardVerifyPayme(walletId = walletId, paymentId = paymentId, verificationCode = verificationCode)
    }
}
