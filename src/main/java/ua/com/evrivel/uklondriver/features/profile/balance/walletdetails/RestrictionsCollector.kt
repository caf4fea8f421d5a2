/*
 * For each emitted recharge-card payment, rebuilds the view state's recharge part with whether
 * that payment belongs to this screen's wallet. A null payment wallet id never matches.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.payment4.RechargeCardPaymentForAccumulatedWithdraw

internal class RestrictionsCollector(
    private val viewModel: WalletDetailsViewModel
) : FlowCollector<RechargeCardPaymentForAccumulatedWithdraw> {

    override suspend fun emit(value: RechargeCardPaymentForAccumulatedWithdraw) {
        // Inside the atomic update, the existing enabled flag is kept, and it defaults to false
        // when no recharge state exists yet.
        viewModel.viewStateFlow.update { state ->
            val enabled = state.rechargeState?.enabled ?: false
            // Marks whether the payment belongs to the wallet shown on this screen.
            val isCurrentWallet = value.walletId != null && value.walletId == viewModel.walletId
            state.copy(
                rechargeState = WalletDetailsViewModel.ViewState.RechargeState(enabled, isCurrentWallet)
            )
        }
    }
}
