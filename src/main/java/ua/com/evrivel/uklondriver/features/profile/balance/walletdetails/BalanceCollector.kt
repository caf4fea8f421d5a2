/*
 * Writes each non-null balance it collects into the view model's view state as an amount and
 * currency symbol. A null emission is ignored, so the last shown balance stays.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.wallet.Balance

internal class BalanceCollector(
    private val viewModel: WalletDetailsViewModel
) : FlowCollector<Balance?> {

    override suspend fun emit(value: Balance?) {
        if (value != null) {
            viewModel.viewStateFlow.update { state ->
                state.copy(
                    balanceState = WalletDetailsViewModel.ViewState.BalanceState(value.amount, value.currencySymbol)
                )
            }
        }
    }
}
