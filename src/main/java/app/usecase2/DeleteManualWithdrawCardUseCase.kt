/*
 * Forwards a wallet id and card hash to the payments API's deletion call; any exception it throws
 * reaches the caller.
 */
package app.usecase2

import app.driver2.DriverApi

class DeleteManualWithdrawCardUseCase(
    private val paymentSection: DriverApi.PaymentsApi2,
) {
    suspend fun execute(walletId: String, cardHash: String) {
        paymentSection.deleteManualWithdrawCard(walletId, cardHash)
    }
}
