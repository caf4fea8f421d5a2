/*
 * Passes each collected DeferredOrderExecutingStatus straight to the repository's emitOrderStatus,
 * and upstream collection waits while that call runs.
 */
package order.repository

import kotlinx.coroutines.flow.FlowCollector
import order.mapper.DeferredOrderExecutingStatus

class DeferredOrderStatusCollector(
    private val repository: ActiveOrderRepository
) : FlowCollector<DeferredOrderExecutingStatus> {
    override suspend fun emit(value: DeferredOrderExecutingStatus) {
        repository.emitOrderStatus(value)
    }
}
