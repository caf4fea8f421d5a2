/*
 * Wraps an intent handler as a no-argument callback that sends CourierOrderIntent.DeclineClicked
 * each time it is invoked.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.ether

private class EmitEventAction(private val onIntent: (CourierOrderIntent) -> Unit) : () -> Unit {
    override fun invoke() = onIntent(CourierOrderIntent.DeclineClicked)
}
