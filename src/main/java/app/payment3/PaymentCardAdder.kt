/*
 * Adding a card here only calls checkPaymentCardStatus with the wallet id and card number, and
 * returns that status result unchanged.
 */
package app.payment3

import app.driver2.DriverApi
import app.payment4.PaymentCardStatusResult

class PaymentCardAdder(private val paymentSection: DriverApi.PaymentsApi2) {

    suspend fun addPaymentCard(walletId: String, cardNumber: String): PaymentCardStatusResult {
        return paymentSection.checkPaymentCardStatus(
            walletId = walletId,
            cardNumber = cardNumber
        )
    }
}
