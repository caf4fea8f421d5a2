package ua.com.evrivel.uklondriver.features.currentorder

import app.order5.RoutePointType

/**
 * Its nested RoutePoint is separate from the app.order5.RoutePoint used by CurrentOrderView.
 */
data class Route(
    val routePoints: List<RoutePoint>,
    val isOrderSuspended: Boolean
) {
    data class RoutePoint(
        val address: String,
        val entrance: Int?,
        val type: RoutePointType,
        val isActive: Boolean,
        val isCurrentPoint: Boolean
    )
}
