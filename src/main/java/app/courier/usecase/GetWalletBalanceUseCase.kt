/*
 * Fetches a one-shot balance by passing the wallet id straight to the wallet API, with no
 * dispatcher switch or error mapping.
 */
package app.courier.usecase

import app.driver2.DriverApi
import app.wallet.Balance

class GetWalletBalanceUseCase(
    private val balanceSection: DriverApi.WalletInfoApi
) {
    suspend fun fetchWalletBalance(walletId: String): Balance {
        return balanceSection.getCourierBalance(walletId)
    }
}
