/*
 * Forwards Payoneer payee data to the payments API to bind the payee, and returns nothing.
 */
package app.payment3

import app.driver2.DriverApi
import app.payment4.BindPayoneerPayeeData

class PaymentSubmitter(private val paymentSection: DriverApi.PaymentsApi2) {

    suspend fun submitPayment(data: BindPayoneerPayeeData) {
        paymentSection.bindPayoneerPayee(payeeData = data)
    }
}
