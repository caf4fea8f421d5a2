/*
 * Two wrappers keep the delivery screen's state and event callback, and both render as composables
 * when invoked. One picks the body, and the other fills a toolbar row with the action button.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

private class DeliveryScreenBody(
	private val state: ScreenState,
	private val onEvent: (DeliveryEvent) -> Unit,
) {
	@Composable
	operator fun invoke() {
		// The blocked state wins: when it is set, only the blocked view is drawn and onEvent is
		// not passed to it.
		if (state.isBlockedByDriverInFleet) {
			return blockedStateEntry()
		}

		notBlockedStateEntry(
			state = state,
			onEvent = onEvent,
		)
	}
}

private class DeliveryToolbarContent(
	private val state: ScreenState,
	private val onEvent: (DeliveryEvent) -> Unit,
) {
	@Composable
	operator fun RowScope.invoke() {
		toolbarActionButtonEntry(
			deliverActionEnabled = state.actionEnabled,
			onEvent = onEvent,
		)
	}
}
