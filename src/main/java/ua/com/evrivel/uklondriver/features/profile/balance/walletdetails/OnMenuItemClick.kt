/*
 * A no-argument click handler that forwards every call to the pending-payments callback.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

internal class OnMenuItemClick(
    private val callbacks: WalletDetailsCallbacks,
) : () -> Unit {
    override fun invoke() {
        callbacks.onPendingPaymentsClicked()
    }
}
