/*
 * Turns the selected wallet's observed balance into a flow that emits only non-null balances whose
 * amount is negative.
 */
package app.usecase2

import app.driver2.DriverApi
import app.errors.GatewayException
import app.numeric.isNegative
import app.wallet.Balance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf

class ObserveDriverNegativeBalanceUseCase(
	private val balanceSection: DriverApi.WalletApi,
	private val getWalletIdUseCase: GetWalletIdUseCase
) {

	/** Emits the selected wallet's balance only while it is negative. */
	suspend fun execute(): Flow<Balance> {
		val selectedWalletId =
			try {
				getWalletIdUseCase.execute()
			} catch (e: GatewayException) {
				null
			}
		// With no wallet id, including a failed lookup, the flow emits a single null that
		// filterNotNull drops, so it completes without emitting anything.
		return if (selectedWalletId == null) {
			flowOf(null)
		} else {
			balanceSection.observeDriverBalance(selectedWalletId)
		}.filterNotNull().filter {
			it.amount.value.isNegative()
		}
	}


}
