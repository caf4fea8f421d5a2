/*
 * Wraps the pending replenishments click as a no-argument function that forwards to the callbacks.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails

internal class WalletDetailsSecondaryLambda(private val callbacks: WalletDetailsCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.onPendingReplenishmentsClicked()
    }
}
