/*
 * Asks the payments API to send a Payme card-binding verification code for the given wallet and
 * payment, and returns its result.
 */
package app.payment3

import app.driver2.DriverApi
import app.payment4.BindCardPaymeResult

class PaymentFetcher(private val paymentSection: DriverApi.PaymentsApi2) {

    suspend fun fetchPaymentByWallet(walletId: String, paymentId: String): BindCardPaymeResult {
        return paymentSection.bindCardPaymeRequestVerificationCode(walletId = walletId, paymentId = paymentId)
    }
}
