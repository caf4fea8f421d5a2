/*
 * Exposes a wallet's balance as a flow; with no wallet id it emits a single null and never calls
 * the API.
 */
package app.usecase2

import app.driver2.DriverApi
import app.wallet.Balance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetBalanceByWalletIdUseCase(
    private val balanceSection: DriverApi.WalletApi,
) {
    suspend fun getBalance(walletId: String? ): Flow<Balance?> {
        if (walletId == null)
            return flowOf(null)

        return balanceSection.observeDriverBalance(walletId)
    }
}
