/*
 * A click handler bound to one action item. Each call passes that item's id to the action-clicked
 * callback.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import ua.com.evrivel.uklondriver.features.profile.balance.walletdetails.WalletDetailsViewModel.ViewState.ActionsState.Action as ActionItem

internal class WalletSelectAction(
    private val callbacks: WalletDetailsCallbacks,
    private val item: ActionItem,
) : () -> Unit {
    override fun invoke() {
        callbacks.onActionClicked(item.id)
    }
}
