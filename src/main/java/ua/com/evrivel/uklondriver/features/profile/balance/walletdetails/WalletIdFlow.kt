/*
 * Wraps an upstream flow of wallet ids so that collectors only receive ids equal to the view
 * model's wallet id, compared at each emission.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WalletIdFlow(
    private val upstream: Flow<String>,
    private val viewModel: WalletDetailsViewModel
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(WalletIdFilter(collector, viewModel))
    }
}
