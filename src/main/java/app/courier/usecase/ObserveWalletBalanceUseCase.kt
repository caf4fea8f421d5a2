/*
 * Returns the balance stream for the given wallet id. A null id yields a flow that emits one null
 * and completes.
 */
package app.courier.usecase

import app.driver2.DriverApi
import app.wallet.Balance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ObserveWalletBalanceUseCase(
    private val balanceSection: DriverApi.WalletInfoApi
) {
    suspend fun observeWalletBalance(walletId: String?): Flow<Balance?> {
        if (walletId == null) {
            return flowOf(null)
        }
        return  balanceSection.observeCourierBalance(walletId)
    }
}
