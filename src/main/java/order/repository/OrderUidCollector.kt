package order.repository

import kotlinx.coroutines.flow.FlowCollector

class OrderUidCollector<T>(
    private val repository: ActiveOrderRepository
) : FlowCollector<PickupOrder> {
    override suspend fun emit(value: PickupOrder) {
        // Passes both the order's uid and its pickup point's uid.
        repository.invokeOnOrderCanceled(value.orderUid, value.pickupPoint.orderUid)
    }
}
