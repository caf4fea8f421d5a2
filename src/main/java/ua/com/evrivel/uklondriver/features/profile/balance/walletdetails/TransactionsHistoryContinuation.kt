/*
 * A suspend function object that loads the balance history sections for the view model's wallet
 * id, read at call time. The coroutine scope is unused.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import kotlinx.coroutines.CoroutineScope
import app.wallet.BalanceHistorySection

internal class TransactionsHistoryContinuation(
    private val viewModel: WalletDetailsViewModel
) : suspend (CoroutineScope) -> List<BalanceHistorySection> {

    override suspend fun invoke(scope: CoroutineScope): List<BalanceHistorySection> {
        return viewModel.getDriverBalanceHistoryUseCase.execute(
            viewModel.walletId
        )
    }
}
