/*
 * Reports whether the order API has any active orders.
 */
package app.usecase2

import app.driver2.DriverApi.OrderApi

class HasActiveOrderUseCase(
    private val activeOrderSection: OrderApi
) {
    fun execute(): Boolean {
        return activeOrderSection.hasActiveOrders()
    }
}
