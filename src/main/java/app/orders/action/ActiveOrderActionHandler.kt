/*
 * Sends a status action for an active order through the driver OrderApi. Only ARRIVE also attaches
 * the driver's last known location, converted with toDriverLocation. Every other status is
 * forwarded as its action value through requestDeliveryOrderAction.
 */
package app.orders.action

import app.domain.OrderActionStatus
import app.order5.toDriverLocation
import app.driver2.DriverApi
import app.platform.LocationSource

class ActiveOrderActionHandler(
    private val activeOrderSection: DriverApi.OrderApi,
    private val locationProvider: LocationSource,
) {

    suspend fun performOrderAction(orderId: String, orderAction: OrderActionStatus) {
        when (orderAction) {
            OrderActionStatus.ARRIVE -> {
                activeOrderSection.requestDeliveryOrderArrive(orderId, locationProvider.lastLocation.toDriverLocation())
            }

            else -> activeOrderSection.requestDeliveryOrderAction(orderId, action = orderAction.action)
        }
    }

}
