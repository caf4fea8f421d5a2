/*
 * Turns a click on one action row into a no-argument function that reports that action's id to the
 * callbacks.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails

internal class WalletDetailsActionLambda(
    private val callbacks: WalletDetailsCallbacks,
    private val action: CourierWalletDetailsViewModel.ViewState.ActionsState.Action,
) : () -> Unit {
    override fun invoke() {
        callbacks.onActionClicked(action.id)
    }
}
