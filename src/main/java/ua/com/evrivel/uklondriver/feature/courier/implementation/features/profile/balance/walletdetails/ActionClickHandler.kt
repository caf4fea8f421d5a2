/*
 * Routes a tapped wallet action to the view model. A refill id starts replenishment. A
 * withdraw-methods id logs analytics and emits a wallet-opened effect. Every other id is ignored.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails

internal class ActionClickHandler(
    private val action: CourierWalletDetailsViewModel.ViewState.ActionsState.Action.ActionId,
    private val viewModel: CourierWalletDetailsViewModel
) {
    internal suspend operator fun invoke() {
        // Any action id not listed here falls to the else branch and does nothing.
        when (action) {
            // Replenishment runs inside the view model through replenishWalletFor, and no
            // analytics event is sent for it here.
            CourierWalletDetailsViewModel.ViewState.ActionsState.Action.ActionId.REFILL_WALLET -> viewModel.run {
                replenishWalletFor()
            }

            CourierWalletDetailsViewModel.ViewState.ActionsState.Action.ActionId.WITHDRAW_METHODS -> viewModel.run {
                analyticsSection.sendEvent("courier_payment_methods")
                // The effect carries the view model's walletId as read at the moment of the tap.
                mutableEffects.emit(CourierWalletDetailsViewModel.WalletEffect.WalletOpened(walletId))
            }

            else -> Unit
        }
    }
}
