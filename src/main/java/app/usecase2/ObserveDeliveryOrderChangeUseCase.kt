/*
 * Exposes the order API's delivery change stream narrowed to one order id, through a small Flow
 * wrapper that forwards only matching changes.
 */
package app.usecase2

import app.driver2.DriverApi.OrderApi
import app.order5.DeliveryOrderChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveDeliveryOrderChangeUseCase(
    private val activeOrderSection: OrderApi
) {

    fun observeDeliveryOrderChange(orderId: String): Flow<DeliveryOrderChanged> {
        val changes = activeOrderSection.getDeliveryOrderChangedFlow()
        return FilteredDeliveryOrderFlow(changes, orderId)
    }

    /**
     * Cold wrapper: each collect starts a new collection of the upstream flow and ends when that
     * collection ends.
     */
    private class FilteredDeliveryOrderFlow(
        private val upstream: Flow<DeliveryOrderChanged>,
        private val orderId: String
    ) : Flow<DeliveryOrderChanged> {
        override suspend fun collect(collector: FlowCollector<DeliveryOrderChanged>) {
            upstream.collect { change ->
                if (change.orderId == orderId) {
                    // Changes for other orders are dropped, and matching ones keep their upstream
                    // order.
                    collector.emit(change)
                }
            }
        }
    }
}
