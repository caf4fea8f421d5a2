/*
 * Forwards each DeferredOrderConfirmationReminder collected from a flow to the repository's
 * emitReminder, one call per value, suspending until that call returns.
 */
package order.repository

import kotlinx.coroutines.flow.FlowCollector
import order.mapper.DeferredOrderConfirmationReminder

class DeferredOrderReminderCollector(
    private val repository: ActiveOrderRepository
) : FlowCollector<DeferredOrderConfirmationReminder> {
    override suspend fun emit(value: DeferredOrderConfirmationReminder) {
        repository.emitReminder(value)
    }
}
