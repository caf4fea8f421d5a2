/*
 * Filters the shared delivery order stream down to updates whose order id matches the requested
 * one.
 */
package app.courier.usecase

import app.driver2.DriverApi
import kotlinx.coroutines.flow.filter

class ObserveCourierOrderChangeUseCase(
    private val activeOrderSection: DriverApi.CourierOrdersApi,
) {
    fun observeChanges(orderId: String) = activeOrderSection
        .deliveryOrderFlow
        .filter { it.orderId == orderId }
}
