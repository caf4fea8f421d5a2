/*
 * Fetches the payment methods for topping up a wallet, using the driver region that matches that
 * wallet id.
 */
package app.usecase2

import app.driver2.DriverApi.PaymentsApi2
import app.errors.GatewayException
import app.payment4.ReplenishmentPaymentMethods

class GetReplenishmentPaymentMethodsUseCase(
    private val paymentSection: PaymentsApi2,
    private val getDriverRegionIdByWalletIdUseCase: GetDriverRegionIdByWalletIdUseCase
) {

    suspend fun execute(walletId: String): ReplenishmentPaymentMethods {
        // A region id is required by the payment call, so a null result stops here with a
        // GatewayException instead of making the request.
        val driverRegionId = getDriverRegionIdByWalletIdUseCase.execute(walletId)
            ?: throw GatewayException("The parameter regionId has not to be null")

        // The wallet id is passed again alongside the region it resolved to.
        return paymentSection.getReplenishmentPaymentMethods(walletId, driverRegionId)
    }
}
