/*
 * Loads a wallet's balance history entries and groups them into sections. A null wallet id is
 * rejected with NullParameterException before any request is made.
 */
package app.usecase2

import app.driver2.DriverApi.WalletApi
import app.errors.NullParameterException
import app.wallet.BalanceHistoryGrouper
import app.wallet.BalanceHistorySection

class BalanceHistoryUseCase(
    private val balanceSection: WalletApi,
) {
    suspend fun execute(walletId: String?): List<BalanceHistorySection> {
        if (walletId == null) {
            throw NullParameterException("The parameter walletId has not to be null")
        }
        // A new grouper is made on every call, so no grouping state carries over between calls.
        val grouper = BalanceHistoryGrouper()
        val entries = balanceSection.getBalanceHistory(walletId)
        return grouper.groupIntoSections(entries)
    }
}
