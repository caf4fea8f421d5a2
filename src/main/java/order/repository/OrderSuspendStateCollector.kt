/*
 * Delivers each OrderSuspendedState from a collected flow to the repository's
 * onOrderSuspendStateChanged, one value per call, in arrival order.
 */
package order.repository

import app.order5.OrderSuspendedState
import kotlinx.coroutines.flow.FlowCollector

class OrderSuspendStateCollector(
    private val repository: ActiveOrderRepository
) : FlowCollector<OrderSuspendedState> {
    override suspend fun emit(value: OrderSuspendedState) {
        repository.onOrderSuspendStateChanged(value)
    }
}
