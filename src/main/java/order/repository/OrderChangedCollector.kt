/*
 * Sends each OrderDetails2 from a collected flow to the repository's onOrderChanged and waits for
 * it before taking the next value.
 */
package order.repository

import kotlinx.coroutines.flow.FlowCollector
import unnamed.OrderDetails2

class OrderChangedCollector(
    private val repository: ActiveOrderRepository
) : FlowCollector<OrderDetails2> {
    override suspend fun emit(value: OrderDetails2) {
        repository.onOrderChanged(value)
    }
}
