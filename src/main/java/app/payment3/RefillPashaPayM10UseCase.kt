/*
 * Refills a wallet through the PashaPayM10 API call, sending the amount together with the driver's
 * region id and the wallet's currency code.
 */
package app.payment3

import app.driver2.DriverApi
import app.payment4.OperationResult
import app.payment4.PashaPayM10PaymentData
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetWalletBalanceUseCase

class RefillPashaPayM10UseCase(
    private val paymentSection: DriverApi.PaymentsApi2,
    private val getWalletBalanceUseCase: GetWalletBalanceUseCase,
    private val getDriverRegionIdByWalletIdUseCase: GetDriverRegionIdByWalletIdUseCase
) {

    suspend fun refillPashaPayM10(walletId: String, amount: Double): OperationResult {
        // Unlike the basic-fields card step, a missing region id returns ERROR here instead of
        // throwing, and the balance is then never fetched.
        val regionId =
            getDriverRegionIdByWalletIdUseCase.execute(walletId) ?: return OperationResult.ERROR
        val walletBalance = getWalletBalanceUseCase.getWalletBalance(walletId)

        val paymentData = PashaPayM10PaymentData(
            walletId = walletId,
            regionId = regionId,
            amount = amount,
            walletBalance.currencyCode
        )

        // A null API response is also mapped to ERROR, so callers always get an OperationResult.
        return paymentSection.refillPashaPayM10(paymentData) ?: OperationResult.ERROR
    }

}
