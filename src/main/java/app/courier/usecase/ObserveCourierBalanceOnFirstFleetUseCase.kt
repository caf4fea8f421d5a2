/*
 * Reads the fleet list once, when execute is called, and picks the first non-private fleet's
 * wallet id. It then returns that wallet's balance stream, or a flow emitting a single null when
 * there is no such fleet.
 */
package app.courier.usecase

import app.driver2.DriverApi
import app.wallet.Balance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ObserveCourierBalanceOnFirstFleetUseCase(
    private val balanceSection: DriverApi.WalletInfoApi,
    private val getFleetsUseCase: GetCourierFleetsUseCase,
) {
    suspend fun execute(): Flow<Balance?> {
        val firstFleetWalletId =
            getFleetsUseCase.execute().firstOrNull { !it.isPrivate }?.walletId

        if (firstFleetWalletId == null) {
            return flowOf(null)
        }

        return balanceSection.observeCourierBalance(firstFleetWalletId)
    }
}
