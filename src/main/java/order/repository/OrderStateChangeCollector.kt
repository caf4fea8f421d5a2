/*
 * Forwards each OrderStateChange from a collected flow to the repository's onOrderStateChanged,
 * and upstream collection waits until that call returns.
 */
package order.repository

import app.order5.OrderStateChange
import kotlinx.coroutines.flow.FlowCollector

class OrderStateChangeCollector(
    private val repository: ActiveOrderRepository
) : FlowCollector<OrderStateChange> {
    override suspend fun emit(value: OrderStateChange) {
        repository.onOrderStateChanged(value)
    }
}
