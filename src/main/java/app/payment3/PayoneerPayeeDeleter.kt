/*
 * Removes a Payoneer payee from a wallet through the payments API, and returns nothing.
 */
package app.payment3

import app.driver2.DriverApi

class PayoneerPayeeDeleter(private val paymentSection: DriverApi.PaymentsApi2) {

    suspend fun deletePayoneerPayee(walletId: String, payeeId: String) {
        paymentSection.deletePayoneerPayee(walletId, payeeId = payeeId)
    }
}
