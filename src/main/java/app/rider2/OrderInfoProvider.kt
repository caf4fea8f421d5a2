/*
 * Loads rider info for an order, switching to creator info for delivery orders.
 */
package app.rider2

import app.driver2.DriverApi
import app.rider.RiderInfo

class OrderInfoProvider(
    private val riderSection: DriverApi.OrderRatingApi
) {
    suspend fun getOrderInfo(orderId: String, isDeliveryOrder: Boolean?): RiderInfo {
        // A null flag counts as not a delivery.
        return if (isDeliveryOrder == true) {
            riderSection.getCreatorInfo(orderId)
        } else {
            riderSection.getRiderInfo(orderId)
        }
    }
}
