/*
 * Looks up which active Order2 holds a given order item id, checking each order's item map keys.
 */
package app.usecase2

import app.order5.Order2

class GetActiveOrderByOrderItemIdUseCase(
    private val getActiveOrdersUseCase: GetActiveOrdersUseCase
) {

    suspend fun getActiveOrderByOrderItemId(orderItemId: String): Order2? {
        val activeOrders = getActiveOrdersUseCase.execute(isForciblyUpdate = false)

        // Other order types are skipped, and the result is null if no order contains the item.
        return activeOrders
            .filterIsInstance<Order2>()
            .firstOrNull { order -> orderItemId in order.orderItems.keys }
    }
}
