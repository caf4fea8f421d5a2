/*
 * Confirms a deferred order, sending the driver's last known location with the order id; nothing
 * is returned to the caller.
 */
package app.order.usecase

import app.driver2.DriverApi.DeferredOrdersApi
import app.order5.toDriverLocation
import app.platform.LocationSource

class UpdateOrderLocationUseCase(
    private val deferredOrdersSection: DeferredOrdersApi,
    private val locationProvider: LocationSource
) {

    suspend fun execute(orderId: String) {
        val location = locationProvider.lastLocation.toDriverLocation()

        deferredOrdersSection.confirmDeferredOrder(orderId, location)
    }
}
