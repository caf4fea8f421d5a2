/*
 * Exposes the order-acceptance status stream filtered to cancel-failure states; mapNotNull with a
 * safe cast drops every other status value.
 */
package acceptorder

import app.driver2.DriverApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import app.order5.OrderCancelState

class ObserveOfferOrderRejectionsUseCase(
	private val acceptOrderSection: DriverApi.OrderAcceptanceApi
) {
	fun observe(): Flow<OrderCancelState.OrderCancelFailed> =
		acceptOrderSection.acceptanceStatusUpdates().mapNotNull { it as? OrderCancelState.OrderCancelFailed }
}
