package order.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards status change reminders; a repository exception ends the collection.
 */
class StatusChangeReminderCollector(
    private val repository: ActiveOrderRepository
) : FlowCollector<DriverProtocol.OrderStatusChangedReminderDto> {
    override suspend fun emit(value: DriverProtocol.OrderStatusChangedReminderDto) {
        repository.onStatusChangeReminderReceived(value)
    }
}
