/*
 * Returns an archived order's payment transactions from the given fleet's wallet, ordered by time.
 */
package app.usecase2

import app.driver2.DriverApi
import app.wallet.BalanceHistoryItem

class GetArchiveOrderPaymentTransactionsUseCase(
    private val balanceSection: DriverApi.WalletApi,
    private val getWalletIdByFleetIdUseCase: GetWalletIdByFleetIdUseCase
) {
    suspend fun execute(orderId: String, fleetId: String?): List<BalanceHistoryItem> {
        val walletId = getWalletIdByFleetIdUseCase.execute(fleetId)
        val orderPaymentTransactions = balanceSection.getArchiveOrderPaymentTransactions(orderId, walletId)

        // Sorts ascending by dateMillis, so the oldest comes first; sortedWith is stable, so equal
        // times keep the API's order.
        return orderPaymentTransactions.sortedWith { o1, o2 ->
            compareValues(o1.dateMillis, o2.dateMillis)
        }
    }
}
