/*
 * Relays every DeliveryOrderState emitted by a flow to the repository's
 * onDeliveryOrderExecutingStatusChanged, in the order the values arrive.
 */
package order.repository

import app.order5.DeliveryOrderState
import kotlinx.coroutines.flow.FlowCollector

class DeliveryExecutingStatusCollector(
    private val repository: ActiveOrderRepository
) : FlowCollector<DeliveryOrderState> {
    override suspend fun emit(value: DeliveryOrderState) {
        repository.onDeliveryOrderExecutingStatusChanged(value)
    }
}
