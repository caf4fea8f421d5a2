/*
 * Reloads the transactions history whenever a wallet id arrives, without using the id's value
 * itself.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import kotlinx.coroutines.flow.FlowCollector

internal class WalletIdCollector(
    private val viewModel: WalletDetailsViewModel
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        viewModel.loadTransactionsHistory()
    }
}
