package order.repository

import kotlinx.coroutines.flow.FlowCollector
import order.outcome.IdleStatus

/**
 * Each idle status update goes to the repository in arrival order.
 */
class IdleStatusCollector(
    private val repository: ActiveOrderRepository
) : FlowCollector<IdleStatus> {
    override suspend fun emit(value: IdleStatus) {
        repository.onIdleStatusUpdated(value)
    }
}
