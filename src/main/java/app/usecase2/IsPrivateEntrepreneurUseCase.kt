/*
 * Reports whether a wallet belongs to a private entrepreneur. It resolves the wallet's region,
 * then asks the payments API for withdraw payment methods, which may be cached, and checks whether
 * entrepreneur info is present.
 */
package app.usecase2

import app.driver2.DriverApi
import app.errors.GatewayException

class IsPrivateEntrepreneurUseCase(
    private val paymentSection: DriverApi.PaymentsApi2,
    private val regionIdUseCase: GetDriverRegionIdByWalletIdUseCase
) {

    suspend fun execute(walletId: String?): Boolean {
        // A null wallet id or unresolved region throws GatewayException instead of returning
        // false.
        if (walletId == null) throw GatewayException("The parameter walletId has not to be null")
        val regionId = regionIdUseCase.execute(walletId) ?: throw GatewayException("The parameter regionId has not to be null")
        val withdrawPaymentMethod = paymentSection.getWithdrawPaymentMethods(
            walletId = walletId,
            regionId = regionId,
            isNeedForciblyUpdate = false
        )
        // A null response, section or info all give false.
        return withdrawPaymentMethod?.privateEntrepreneur?.info != null
    }
}
