/*
 * Fetches pending payments for a wallet, passing the forced-update flag through; a null result is
 * returned unchanged.
 */
package app.usecase2

import app.driver2.DriverApi.PaymentsApi2
import app.payment4.PendingPayments

class GetWalletStatusUseCase(
    private val paymentSection: PaymentsApi2,
) {
    suspend fun execute(walletId: String, isNeedForciblyUpdate: Boolean): PendingPayments? {
        return paymentSection.getPendingPayments(walletId, isNeedForciblyUpdate)
    }
}
