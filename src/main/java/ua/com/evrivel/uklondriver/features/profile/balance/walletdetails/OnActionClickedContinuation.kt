/*
 * Maps a tapped wallet action ID to its response: it emits a navigation effect on effectChannel or
 * delegates to handleReplenishmentMethod, and any other ID does nothing.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import ua.com.evrivel.uklondriver.features.profile.balance.walletdetails.WalletDetailsViewModel.ViewState
import ua.com.evrivel.uklondriver.features.profile.balance.walletdetails.WalletDetailsViewModel.WalletEffect
import ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions.WithdrawFundsOptionsViewModel

internal suspend fun WalletDetailsViewModel.onActionClicked(
    action: ViewState.ActionsState.Action.ActionId
) {
    when (action) {
        ViewState.ActionsState.Action.ActionId.WITHDRAW_METHODS -> {
            analyticsSection.logInfo("payment_methods_screen")
            // The current walletId goes into the effect, with BALANCE as the launching source.
            val walletIdValue = this.walletId
            effectChannel.emit(
                WalletEffect.OpenWithdrawFundsOptions(
                    walletId = walletIdValue,
                    launchingSource = WithdrawFundsOptionsViewModel.LaunchingSource.BALANCE
                )
            )
        }

        ViewState.ActionsState.Action.ActionId.REFILL_WALLET ->
            handleReplenishmentMethod()

        // Opens wallet settings, not a withdrawal screen, and unlike WITHDRAW_METHODS logs no
        // analytics event.
        ViewState.ActionsState.Action.ActionId.WITHDRAW_FUNDS -> {
            val walletIdValue = this.walletId
            effectChannel.emit(WalletEffect.OpenWalletSettings(walletId = walletIdValue))
        }
        else -> Unit
    }
}
