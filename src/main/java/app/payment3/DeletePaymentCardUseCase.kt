/*
 * Deletes a payment card. The wallet id is first resolved to a fleet id, which the payments API
 * takes in place of the wallet.
 */
package app.payment3

import app.driver2.DriverApi
import app.usecase2.GetFleetIdByWalletIdUseCase

class DeletePaymentCardUseCase(
    private val paymentSection: DriverApi.PaymentsApi2,
    private val getFleetIdByWalletIdUseCase: GetFleetIdByWalletIdUseCase
) {

    suspend fun deletePaymentCard(walletId: String, cardId: String) {
        val fleetId = getFleetIdByWalletIdUseCase.getFleetIdByWalletId(walletId)
        paymentSection.deletePaymentCard(fleetId, cardId = cardId)
    }
}
