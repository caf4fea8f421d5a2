/*
 * Describes a deferred order in progress: pickup, cost with currency code, distance, route points,
 * overview polyline, confirmation time, status and an optional comment.
 */
package order.mapper

import app.money.MoneyAmount

data class DeferredOrderExecutingStatus(
    val orderId: String,
    val pickupTime: Long,
    val pickupAddress: String,
    val cost: MoneyAmount,
    val currencyCode: String,
    val distance: Float,
    val routePoints: List<RoutePoint>,
    val overviewPolyline: String,
    val confirmationTime: Long,
    val status: DeferredOrderStatus,
    val comment: String?,
) {
    /**
     * One stop on the route, as an address with latitude and longitude.
     */
    data class RoutePoint(
        val address: String,
        val lat: Double,
        val lng: Double,
    )

    /**
     * Status names mirror the DTO values, including an unspecified default and a confirmation
     * timeout.
     */
    enum class DeferredOrderStatus {
        DEFERRED_ORDER_STATUS_DTO_UNSPECIFIED,
        DEFERRED_ORDER_STATUS_DTO_RESERVED,
        DEFERRED_ORDER_STATUS_DTO_CONFIRMATION,
        DEFERRED_ORDER_STATUS_DTO_CONFIRMATION_TIMEOUT,
        ;
    }
}
