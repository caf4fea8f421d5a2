/*
 * Maps wire route point types one to one onto RoutePointType.
 */
package app.tcp5

import app.order5.RoutePointType
import unnamed.DeliveryRoutePointTypeDto

internal fun DeliveryRoutePointTypeDto.toRoutePointType(): RoutePointType = when (this) {
    DeliveryRoutePointTypeDto.DELIVERY_ROUTE_POINT_TYPE_DTO_PICKUP -> RoutePointType.PICKUP
    DeliveryRoutePointTypeDto.DELIVERY_ROUTE_POINT_TYPE_DTO_DROPOFF -> RoutePointType.DROP_OFF
    DeliveryRoutePointTypeDto.DELIVERY_ROUTE_POINT_TYPE_DTO_RETURN -> RoutePointType.RETURN
    // Unspecified and unrecognized wire values become UNKNOWN. The when has no else branch, so a
    // new wire constant must be mapped here before this compiles.
    DeliveryRoutePointTypeDto.DELIVERY_ROUTE_POINT_TYPE_DTO_UNSPECIFIED,
    DeliveryRoutePointTypeDto.UNRECOGNIZED -> RoutePointType.UNKNOWN
}
