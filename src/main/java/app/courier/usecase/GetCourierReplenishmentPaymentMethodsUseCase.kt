/*
 * Loads replenishment payment methods for a wallet in two steps: it resolves the wallet's region
 * through GetCourierRegionIdUseCase, then queries the payments API with both ids. A null region
 * throws GatewayException before the payments call.
 */
package app.courier.usecase

import app.driver2.DriverApi
import app.errors.GatewayException
import app.payment4.ReplenishmentPaymentMethods

class GetCourierReplenishmentPaymentMethodsUseCase(
    private val paymentSection: DriverApi.PaymentsApi2,
    private val getCourierRegionIdUseCase: GetCourierRegionIdUseCase,
) {
    suspend fun execute(walletId: String): ReplenishmentPaymentMethods {
        val regionId = getCourierRegionIdUseCase.execute(walletId)
            ?: throw GatewayException("The parameter regionId has not to be null")
        return paymentSection.getReplenishmentPaymentMethods(walletId, regionId)
    }
}
