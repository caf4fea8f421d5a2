/*
 * Feeds balance emissions from a flow into the view model's state, replacing only the balance
 * section with the amount and currency symbol.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails

import app.wallet.Balance
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BalanceCollector(
    private val viewModel: CourierWalletDetailsViewModel
) : FlowCollector<Balance?> {

    override suspend fun emit(value: Balance?) {
        updateBalance(balance = value)
    }

    private suspend fun updateBalance(balance: Balance?) {
        // A null emission is skipped, so the last shown balance stays on screen instead of being
        // cleared.
        if (balance != null) {
            // update reruns the copy lambda if another writer changes the state at the same time,
            // so fields written meanwhile are kept.
            viewModel.mutableState.update {
                it.copy(
                    balanceState = CourierWalletDetailsViewModel.ViewState.BalanceState(
                        balance = balance.amount,
                        currencySymbol = balance.currencySymbol
                    )
                )
            }
        }
    }
}
