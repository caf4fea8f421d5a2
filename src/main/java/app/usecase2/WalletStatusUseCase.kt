/*
 * Returns a wallet's pending payments from the payment section, passing the forced-update flag
 * through; the result may be null.
 */
package app.usecase2

import app.driver2.DriverApi
import app.payment4.PendingPayments

class WalletStatusUseCase(private val paymentSection: DriverApi.PaymentsApi2) {
    suspend fun getWalletStatus(walletId: String, isNeedForciblyUpdate: Boolean): PendingPayments? {
        return paymentSection.getPendingPayments(walletId, isNeedForciblyUpdate)
    }
}
