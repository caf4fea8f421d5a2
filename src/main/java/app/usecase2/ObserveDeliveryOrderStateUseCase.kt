/*
 * Narrows the shared delivery status flow to one order id, so updates for every other order are
 * skipped.
 */
package app.usecase2

import app.driver2.DriverApi
import app.order5.DeliveryOrderState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

class ObserveDeliveryOrderStateUseCase(
    private val activeOrderSection: DriverApi.OrderApi
) {
    fun execute(orderId: String): Flow<DeliveryOrderState> {
        return activeOrderSection.getOrderStatusFlow()
            .filter { it.orderId == orderId }
    }
}
