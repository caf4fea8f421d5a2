/*
 * Splits each collected pair of a String and an Order2.Delivery and passes both parts to the
 * two-argument onDeliveryOrderChanged on the repository.
 */
package order.repository

import app.order5.Order2
import kotlinx.coroutines.flow.FlowCollector

class OrderStatePairCollector<T>(
    private val repository: ActiveOrderRepository
) : FlowCollector<Pair<String, Order2.Delivery>> {
    override suspend fun emit(value: Pair<String, Order2.Delivery>) {
        repository.onDeliveryOrderChanged(value.first, value.second)
    }
}
