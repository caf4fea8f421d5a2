/*
 * Resolves the wallet's region and balance, then requests a Payoneer refill in the wallet's
 * currency. A missing region or a null result from the payment call both return
 * OperationResult.ERROR.
 */
package app.payment3

import app.driver2.DriverApi.PaymentsApi2
import app.payment4.OperationResult
import app.payment4.PayoneerPaymentData
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetWalletBalanceUseCase

/**
 * Refills a wallet balance through Payoneer
 */
class RefillPayoneerUseCase(
    private val paymentSection: PaymentsApi2,
    private val getWalletBalanceUseCase: GetWalletBalanceUseCase,
    private val getDriverRegionIdByWalletIdUseCase: GetDriverRegionIdByWalletIdUseCase
) {
    suspend fun execute(walletId: String, payeeId: String, amountCents: Double): OperationResult {
        // Returning early here means neither the balance lookup nor the payment request runs.
        val regionId = getDriverRegionIdByWalletIdUseCase.execute(walletId) ?: return OperationResult.ERROR
        val walletBalance = getWalletBalanceUseCase.getWalletBalance(walletId)

        // amountCents is passed unchanged as amountCent.
        return paymentSection.refillPayoneer(
            PayoneerPaymentData(
                regionId = regionId,
                walletId = walletId,
                payeeId = payeeId,
                amountCent = amountCents,
                currencyCode = walletBalance.currencyCode
            )
        ) ?: OperationResult.ERROR
    }
}
