/*
 * Adapts an event callback into a no-argument function that sends BackClicked on each call.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery

private class DeliveryBackAction(
	private val onEvent: (DeliveryEvent) -> Unit,
) : () -> Unit {
	override fun invoke() {
		onEvent(DeliveryEvent.BackClicked)
	}
}
