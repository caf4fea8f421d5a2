/*
 * Looks up the fleet ID for the wallet and sends the card update under that fleet. The update
 * call's result, if any, is not returned to the caller.
 */
package app.payment3

import app.driver2.DriverApi.PaymentsApi2
import app.payment4.PaymentCardUpdate
import app.usecase2.GetFleetIdByWalletIdUseCase

/**
 * Updates driver's payment card
 */
class UpdatePaymentCardUseCase(
    private val paymentSection: PaymentsApi2,
    private val getFleetIdByWalletIdUseCase: GetFleetIdByWalletIdUseCase
) {

    suspend fun execute(walletId: String, paymentCardUpdate: PaymentCardUpdate) {
        // The fleet lookup must finish first because the update call needs its result.
        val fleetId = getFleetIdByWalletIdUseCase.getFleetIdByWalletId(walletId)
        paymentSection.updatePaymentCard(fleetId, paymentCardUpdate)
    }
}
