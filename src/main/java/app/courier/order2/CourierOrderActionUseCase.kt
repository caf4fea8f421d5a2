/*
 * Sends a courier's order action. ARRIVE also sends the last known location as a driver location,
 * CANCEL is refused, and every other status sends its action value.
 */
package app.courier.order2

import app.errors.GatewayException
import app.domain.OrderActionStatus
import app.driver2.DriverApi
import app.order5.toDriverLocation
import app.platform.LocationSource

class CourierOrderActionUseCase(
    private val activeOrderSection: DriverApi.CourierOrdersApi,
    private val locationProvider: LocationSource,
) {
    suspend fun execute(orderId: String, orderAction: OrderActionStatus) {
        when (orderAction) {
            OrderActionStatus.ARRIVE -> activeOrderSection.requestOrderArrive(orderId,locationProvider.lastLocation.toDriverLocation())
            // CANCEL is rejected with GatewayException here, because cancelling needs a
            // ParcelIssue reason and CancelCourierOrderUseCase sends that request.
            OrderActionStatus.CANCEL -> throw GatewayException("The orderAction has not to be DeliveryOrderAction.CANCEL")
            else -> activeOrderSection.requestOrderAction(orderId, orderAction.action)
        }
    }
}
