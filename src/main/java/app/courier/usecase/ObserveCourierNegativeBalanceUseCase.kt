/*
 * Emits the courier's wallet balance updates while they are negative, resolving the wallet id once
 * before subscribing to balance changes.
 */
package app.courier.usecase

import app.driver2.DriverApi
import app.errors.GatewayException
import app.wallet.Balance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf

class ObserveCourierNegativeBalanceUseCase(
    private val balanceSection: DriverApi.WalletInfoApi,
    private val getWalletIdUseCase: GetCourierWalletIdUseCase,
) {
    suspend fun execute(): Flow<Balance> {
        // A GatewayException here is swallowed, so the caller gets an empty, completing flow
        // instead of an error.
        val walletId = try {
            getWalletIdUseCase.execute()
        } catch (e: GatewayException) {
            null
        }

        // Without a wallet id there is no balance to observe
        val balances = if (walletId == null) flowOf(null) else balanceSection.observeCourierBalance(walletId)

        // Null balances are dropped first, and then any amount that is not negative is skipped.
        return balances
            .filterNotNull()
            .filter { it.amount.isNegative }
    }
}
