package app.courier.usecase

import app.driver2.DriverApi
import app.errors.NullParameterException
import app.wallet.BalanceHistoryGrouper
import app.wallet.BalanceHistorySection

/**
 * Gets balance history for courier.
 */
class GetCourierBalanceHistoryUseCase(
    private val balanceSection: DriverApi.WalletApi
) {
    suspend fun execute(walletId: String?): List<BalanceHistorySection> {
        // A null walletId throws NullParameterException before any wallet request, so callers
        // get an exception rather than an empty list.
        if (walletId == null) {
            throw NullParameterException("The parameter walletId has not to be null")
        }
        val historyGrouper = BalanceHistoryGrouper()
        val balanceHistory = balanceSection.getBalanceHistory(walletId)
        return historyGrouper.groupIntoSections(balanceHistory)
    }
}
