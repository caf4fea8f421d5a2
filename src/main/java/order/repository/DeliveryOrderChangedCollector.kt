/*
 * Hands each DeliveryOrderChanged from a collected flow to the single-argument overload of the
 * repository's onDeliveryOrderChanged.
 */
package order.repository

import app.order5.DeliveryOrderChanged
import kotlinx.coroutines.flow.FlowCollector

class DeliveryOrderChangedCollector(
    private val repository: ActiveOrderRepository
) : FlowCollector<DeliveryOrderChanged> {
    override suspend fun emit(value: DeliveryOrderChanged) {
        repository.onDeliveryOrderChanged(value)
    }
}
