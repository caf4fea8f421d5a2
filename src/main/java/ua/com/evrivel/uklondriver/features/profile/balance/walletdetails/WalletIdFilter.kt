package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the wallet ids that match the view model's current wallet.
class WalletIdFilter(
    private val downstream: FlowCollector<String>,
    private val viewModel: WalletDetailsViewModel
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // walletId is read on every emission, so a later change to it applies immediately.
        if (value == viewModel.walletId) {
            downstream.emit(value)
        }
    }
}
