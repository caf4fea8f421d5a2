/*
 * Passes the list of Payoneer banks straight through from the payments API.
 */
package app.payment3

import app.driver2.DriverApi
import app.payment4.BankInfo

class PayoneerBanksLoader(
    private val paymentSection: DriverApi.PaymentsApi2
) {

    suspend fun getPayoneerBanks(): List<BankInfo> = paymentSection.getPayoneerBanks()
}
