/*
 * Exposes only completed results from the parcel order API's idle change stream, through a Flow
 * wrapper whose collector drops every other OrderResult kind. The smart cast after the type check
 * lets a value go to a collector typed for OrderResult.Completed.
 */
package app.delivery.idle

import app.driver2.DriverApi
import app.order2.OrderResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeliveryIdleCompletedObserver(
    private val deliveryIdleSection: DriverApi.ParcelOrderApi
) {

    fun observeCompleted(): Flow<OrderResult.Completed> =
        IdleCompletedFlow(deliveryIdleSection.idleChanges())

    /**
     * Collecting this starts a collection of the upstream flow.
     */
    private class IdleCompletedFlow(
        private val flow: Flow<OrderResult>
    ) : Flow<OrderResult.Completed> {
        override suspend fun collect(collector: FlowCollector<OrderResult.Completed>) {
            flow.collect(IdleCompletedCollector(collector))
        }
    }

    // Passes on only the completed results
    private class IdleCompletedCollector(
        private val collector: FlowCollector<OrderResult.Completed>
    ) : FlowCollector<OrderResult> {
        override suspend fun emit(value: OrderResult) {
            if (value is OrderResult.Completed) {
                collector.emit(value)
            }
        }
    }
}
