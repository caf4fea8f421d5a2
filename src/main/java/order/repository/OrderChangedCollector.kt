package order.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each changed-order message to the repository, one at a time.
 */
class OrderChangedCollector(
    private val repository: ActiveOrderRepository
) : FlowCollector<DriverProtocol.OrderChangedDto> {
    override suspend fun emit(value: DriverProtocol.OrderChangedDto) {
        repository.onOrderChanged(value)
    }
}
