/*
 * Loads the withdraw payment methods for a wallet, first resolving the wallet's region id, which
 * the payment section needs along with the wallet id and update flag.
 */
package app.usecase2

import app.driver2.DriverApi
import app.errors.GatewayException
import app.payment4.WithdrawPaymentMethods

class GetWithdrawPaymentMethodsUseCase(
    private val paymentSection: DriverApi.PaymentsApi2,
    private val getDriverRegionIdByWalletIdUseCase: GetDriverRegionIdByWalletIdUseCase
) {
    suspend fun execute(walletId: String, isNeedForciblyUpdate: Boolean): WithdrawPaymentMethods {
        // A null region id ends the call with a GatewayException before any payment request is
        // made.
        val regionId = getDriverRegionIdByWalletIdUseCase.execute(walletId)
            ?: throw GatewayException("The parameter regionId has not to be null")
        return paymentSection.getWithdrawPaymentMethods(walletId, regionId, isNeedForciblyUpdate)
    }
}
