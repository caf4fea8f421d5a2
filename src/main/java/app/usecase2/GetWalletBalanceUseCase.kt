package app.usecase2

import app.driver2.DriverApi.WalletApi
import app.wallet.Balance

class GetWalletBalanceUseCase(
    private val balanceSection: WalletApi
) {

    /**
     * Pass-through: whatever getDriverBalance returns or throws reaches the caller.
     */
    suspend fun getWalletBalance(walletId: String): Balance {
        return balanceSection.getDriverBalance(walletId)
    }
}
