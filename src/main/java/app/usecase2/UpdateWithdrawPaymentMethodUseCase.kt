/*
 * Updates a wallet's withdrawal payment method with the region resolved from that wallet,
 * refreshing payment data only after a successful update.
 */
package app.usecase2

import app.domain.PaymentMethod
import app.driver2.DriverApi
import app.errors.GatewayException

class UpdateWithdrawPaymentMethodUseCase(
	private val paymentSection: DriverApi.PaymentsApi2,
	private val getDriverRegionIdByWalletIdUseCase: GetDriverRegionIdByWalletIdUseCase
) {


	suspend fun execute(
		walletId: WalletId,
		paymentMethod: PaymentMethod,
		paymentCardId: PaymentCardId?
	) {

		// A wallet without a region fails with GatewayException before any update is attempted.
		val regionId =
			getDriverRegionIdByWalletIdUseCase.execute(walletId) ?: throw GatewayException(
				"The parameter regionId has not to be null"
			)

		val updateResult = runCatching {
			paymentSection.updateWithdrawPaymentMethod(
				walletId,
				paymentMethod,
				regionId,
				paymentCardId
			)
		}

		if (updateResult.isFailure.not()) {
			// Drops the cached payment data, so the next read fetches it again
			paymentSection.refreshData()
		}
		// Rethrows the update's failure once the refresh has been skipped; on success it returns
		// normally.
		updateResult.getOrThrow()

	}


}
