/*
 * Filters the shared executing-status stream so collectors only see status entries carrying the
 * requested order id.
 */
package app.courier.usecase

import app.driver2.DriverApi
import kotlinx.coroutines.flow.filter

class ObserveCourierOrderStateUseCase(
    private val activeOrderSection: DriverApi.CourierOrdersApi,
) {
    fun observeState(orderId: String) = activeOrderSection
        .executingStatusFlow
        .filter { it.orderId == orderId }
}
