package ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery

import androidx.compose.runtime.Composable

private class DeliveryScreenBody(
	private val state: ScreenState,
	private val onEvent: (DeliveryEvent) -> Unit,
) {
	@Composable
	operator fun invoke() {
		// Blocked drivers get only the blocked view, with no event handler passed.
		if (state.isBlockedByDriverInFleet) {
			return blockedStateEntry()
		}

		notBlockedStateEntry(
			state = state,
			onEvent = onEvent,
		)
	}
}
