/*
 * Narrows the shared order-state stream to the changes for a single order id.
 */
package app.usecase2

import app.driver2.DriverApi.OrderApi
import app.order5.OrderStateChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class ObserveOrderStateChangedUseCase(
    private val activeOrderSection: OrderApi,
) {

    /**
     * Changes for other orders map to null, and filterNotNull then drops them, so only the
     * matching order's changes are emitted, in their original order.
     */
    fun execute(orderId: String): Flow<OrderStateChange> =
        activeOrderSection.getOrderStateFlow().map { orderState ->
            if (orderState.orderId == orderId) {
                orderState
            } else {
                null
            }
        }.filterNotNull()
}
