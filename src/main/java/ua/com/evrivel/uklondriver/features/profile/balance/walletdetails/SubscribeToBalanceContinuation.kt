/*
 * A suspend function object returning the view model's balance flow for its current wallet id.
 * That flow can emit null, which the balance collector ignores.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.wallet.Balance

internal class SubscribeToBalanceContinuation(
    private val viewModel: WalletDetailsViewModel
) : suspend (CoroutineScope) -> Flow<Balance?> {

    override suspend fun invoke(scope: CoroutineScope): Flow<Balance?> {
        return viewModel.observeDriverBalanceUseCase.getBalance(viewModel.walletId)
    }
}
