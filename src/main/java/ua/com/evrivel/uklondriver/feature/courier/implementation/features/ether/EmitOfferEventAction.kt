/*
 * Turns an intent handler into a no-argument click callback that sends
 * CourierOrderIntent.CloseClicked to it on every invocation.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.ether

internal class EmitOfferEventAction(private val onIntent: (CourierOrderIntent) -> Unit) : () -> Unit {
    override fun invoke() = onIntent(CourierOrderIntent.CloseClicked)
}
