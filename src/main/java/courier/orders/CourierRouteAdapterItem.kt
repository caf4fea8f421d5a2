/*
 * Holds one route point's address, type and status for the route list.
 */
package courier.orders

import app.domain.PointStatus
import app.order5.RoutePointType

data class CourierRouteAdapterItem(
    val address: String,
    val type: RoutePointType,
    val state: PointStatus
)
