/*
 * Returns the first order's id from the orders section.
 */
package app.courier.usecase

import app.driver2.DriverApi

class GetCourierActiveOrderIdUseCase(
    private val activeOrderSection: DriverApi.CourierOrdersApi
) {
    suspend fun execute(): String? {
        val orders = activeOrderSection.getOrders()
        // Empty order list gives null.
        return orders.firstOrNull()?.orderId
    }
}
