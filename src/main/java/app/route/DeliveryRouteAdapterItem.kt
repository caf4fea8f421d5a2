/*
 * Row data for DeliveryRouteAdapter, which reads address and state but not type.
 */
package app.route

import app.domain.PointStatus
import app.order5.RoutePointType

data class DeliveryRouteAdapterItem(
    val address: String,
    val type: RoutePointType,
    val state: PointStatus
)
