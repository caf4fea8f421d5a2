/*
 * Loads an order's map from the order API. The endpoint depends on the order kind, and the
 * optional position and bearing pass through unchanged.
 */
package app.order.usecase

import app.domain.OrderKind
import app.driver2.DriverApi
import app.order5.OrderMap

class OrderMapLoader(
    private val activeOrderSection: DriverApi.OrderApi
) {
    suspend fun loadOrderMap(orderId: String, orderType: OrderKind, lat: Double?, lng: Double?, bearing: Int?): OrderMap {
        // Only DELIVERY uses the delivery map; every other kind goes to getOrderMap.
        return if (orderType == OrderKind.DELIVERY)
            activeOrderSection.getDeliveryOrderMap(orderId, lat, lng, bearing)
        else
            activeOrderSection.getOrderMap(orderId, lat, lng, bearing)
    }
}
