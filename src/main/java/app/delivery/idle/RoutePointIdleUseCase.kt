/*
 * Sets the idle of one route point, chosen by its type, for a parcel in an order, handing every
 * argument unchanged to the parcel order API.
 */
package app.delivery.idle

import app.driver2.DriverApi
import app.order5.DeliveryIdle
import app.order5.RoutePointType

class RoutePointIdleUseCase(
    private val deliveryIdleSection: DriverApi.ParcelOrderApi
) {

    suspend fun updateRoutePoint(
        orderId: String,
        parcelId: String,
        routePointType: RoutePointType,
        idle: DeliveryIdle
    ) {
        deliveryIdleSection.setRoutePointIdle(orderId, parcelId, routePointType, idle)
    }
}
