/*
 * Executes a Payme payment for a wallet, resolving the driver's region id first.
 */
package app.payment3

import app.driver2.DriverApi
import app.payment4.OperationResult
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import java.math.BigDecimal

class ExecutePaymentPaymeUseCase(
    private val paymentSection: DriverApi.PaymentsApi2,
    private val regionIdUseCase: GetDriverRegionIdByWalletIdUseCase
) {

    suspend fun execute(walletId: String, paymentId: String, cardId: String, amountInCents: BigDecimal): OperationResult {
        // A missing region id and a null API result both map to OperationResult.ERROR instead of
        // throwing.
        val regionId = regionIdUseCase.execute(walletId) ?: return OperationResult.ERROR
        return paymentSection.executePaymentPayme(walletId, paymentId, cardId, regionId, amountInCents) ?: OperationResult.ERROR
    }
}
