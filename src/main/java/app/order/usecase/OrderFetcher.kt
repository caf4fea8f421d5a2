/*
 * Looks up an order's current state by id from the order API and returns the API's nullable result
 * as is.
 */
package app.order.usecase

import app.driver2.DriverApi
import app.order5.OrderState

class OrderFetcher(
    private val activeOrderSection: DriverApi.OrderApi
) {
    fun fetchOrder(orderId: String): OrderState? {
        return activeOrderSection.getOrderStateOf(orderId)
    }
}
