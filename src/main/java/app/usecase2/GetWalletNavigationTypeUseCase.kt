/*
 * Chooses how wallet navigation opens: a known wallet id, or else the only fleet's wallet, gives
 * SingleWallet; anything else gives MultipleWallets.
 */
package app.usecase2

import app.errors.GatewayException

class GetWalletNavigationTypeUseCase(
	private val getWalletIdUseCase: GetWalletIdUseCase,
	private val getFleetsUseCase: GetFleetsUseCase
) {

	suspend fun execute(): NavigationType {

		val currentWalletId =
			try {
				getWalletIdUseCase.execute()
			} catch (e: GatewayException) {
				// a failed wallet id lookup falls back to the fleet list below
				null
			}
		// The fleet list is fetched even when a wallet id was found, so its failures still
		// propagate.
		val fleetItems = getFleetsUseCase.execute()

		return when {
			currentWalletId != null -> NavigationType.SingleWallet(currentWalletId)
			// An empty fleet list also falls through to MultipleWallets.
			fleetItems.size == 1 -> NavigationType.SingleWallet(fleetItems.first().walletId)
			else -> NavigationType.MultipleWallets
		}
	}


	sealed class NavigationType {
		class SingleWallet(val walletId: String) : NavigationType()
		data object MultipleWallets : NavigationType()
	}



}
