/*
 * For each collected PickupOrder, reports a cancellation to the repository using the order's uid
 * and its pickup point's address.
 */
package order.repository

import kotlinx.coroutines.flow.FlowCollector
import unnamed.PickupOrder

class OrderUidCollector<T>(
    private val repository: ActiveOrderRepository
) : FlowCollector<PickupOrder> {
    override suspend fun emit(value: PickupOrder) {
        repository.onOrderCanceled(value.orderUid, value.pickupPoint.address)
    }
}
