package app.order.usecase

import app.driver2.DriverApi
import app.order5.OrderCommand
import app.order5.OrderItemState

class OrderActionHandler(
    private val activeOrderSection: DriverApi.OrderApi
) {
    /**
     * Returns the item state the API produces for this command.
     */
    suspend fun handleAction(orderAction: OrderCommand): OrderItemState {
        val result = activeOrderSection.requestOrderAction(orderAction)
        return OrderItemState(result.orderId, result.orderState)
    }
}
