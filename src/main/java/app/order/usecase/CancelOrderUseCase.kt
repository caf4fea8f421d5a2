/*
 * Cancels an order with the given reason, sending the driver's last known location along and
 * returning the section's result unchanged.
 */
package app.order.usecase

import app.domain.CompletionReason
import app.driver2.DriverApi.OrderApi
import order.mapper.CancelOrderResult
import app.order5.toDriverLocation
import app.platform.LocationSource

class CancelOrderUseCase(
    private val activeOrderSection: OrderApi,
    private val locationProvider: LocationSource
) {

    suspend fun execute(orderId: String, cancelReason: CompletionReason): CancelOrderResult {
        return activeOrderSection.getOrderCancelResult(
            orderId,
            cancelReason,
            locationProvider.lastLocation.toDriverLocation()
        )
    }
}
