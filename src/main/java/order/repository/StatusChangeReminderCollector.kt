/*
 * Passes each OrderStatusReminderDto from a collected flow to the repository's handleReminder, and
 * collection waits until that call completes.
 */
package order.repository

import kotlinx.coroutines.flow.FlowCollector
import unnamed.OrderStatusReminderDto

class StatusChangeReminderCollector(
    private val repository: ActiveOrderRepository
) : FlowCollector<OrderStatusReminderDto> {
    override suspend fun emit(value: OrderStatusReminderDto) {
        repository.handleReminder(value)
    }
}
