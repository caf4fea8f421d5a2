/*
 * Narrows the parcel order API's stream of idle changes to a single order by wrapping it in a
 * custom Flow whose collector drops results for any other order. Nothing is filtered until
 * collection starts, and each collect of the returned flow collects the same upstream flow once
 * more.
 */
package app.delivery.idle

import app.driver2.DriverApi
import app.order2.OrderResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeliveryIdleChangeObserver(
    private val deliveryIdleSection: DriverApi.ParcelOrderApi
) {

    fun observeChanges(orderId: String): Flow<OrderResult> =
        IdleChangeFlow(deliveryIdleSection.idleChanges(), orderId)

    /**
     * Collecting it sends every upstream value through an IdleChangeCollector bound to the
     * caller's collector.
     */
    private class IdleChangeFlow(
        private val flow: Flow<OrderResult>,
        private val orderId: String
    ) : Flow<OrderResult> {
        override suspend fun collect(collector: FlowCollector<OrderResult>) {
            flow.collect(IdleChangeCollector(collector, orderId))
        }
    }

    // Passes on only the results that belong to the given order
    private class IdleChangeCollector(
        private val collector: FlowCollector<OrderResult>,
        private val orderId: String
    ) : FlowCollector<OrderResult> {
        override suspend fun emit(value: OrderResult) {
            if (value.orderId == orderId) {
                collector.emit(value)
            }
        }
    }
}
