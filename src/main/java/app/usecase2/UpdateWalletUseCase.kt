package app.usecase2

import app.driver2.DriverApi.PaymentsApi2
import app.payment4.PendingReplenishmentPayments

class UpdateWalletUseCase(
    private val paymentSection: PaymentsApi2
) {
    /**
     * Passes both arguments to paymentSection.getPendingReplenishmentPayments unchanged; no checks
     * are done here.
     */
    suspend fun execute(
        walletId: String,
        isNeedForciblyUpdate: Boolean
    ): PendingReplenishmentPayments? {
        return paymentSection.getPendingReplenishmentPayments(walletId, isNeedForciblyUpdate)
    }
}
