/*
 * Splits each collected pair and passes the String first and the Long second to the repository's
 * updatePickupEta.
 */
package order.repository

import kotlinx.coroutines.flow.FlowCollector

class OrderIdLongPairCollector<T>(
    private val repository: ActiveOrderRepository
) : FlowCollector<Pair<String, Long>> {
    override suspend fun emit(value: Pair<String, Long>) {
        repository.updatePickupEta(value.first, value.second)
    }
}
