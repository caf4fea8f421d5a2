/*
 * Gets the kind of an order by id from the order API and returns it unchanged.
 */
package app.order.usecase

import app.domain.OrderKind
import app.driver2.DriverApi

class OrderLoader(
    private val activeOrderSection: DriverApi.OrderApi
) {
    suspend fun loadOrder(orderId: String): OrderKind {
        return activeOrderSection.getOrderType(orderId)
    }
}
