/*
 * Routes each OrderOutcome collected from a flow into the repository's handleOrderEvent, one value
 * at a time.
 */
package order.repository

import kotlinx.coroutines.flow.FlowCollector
import order.outcome.OrderOutcome

class IdleStatusCollector(
    private val repository: ActiveOrderRepository
) : FlowCollector<OrderOutcome> {
    override suspend fun emit(value: OrderOutcome) {
        repository.handleOrderEvent(value)
    }
}
