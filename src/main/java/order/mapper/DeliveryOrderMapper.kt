/*
 * Builds an OrderMap for a delivery order from the gateway map DTO. Route points come from the
 * pickup, every dropoff and an optional return point, and map data comes from the directions legs,
 * speed intervals and overview polyline. mapOrderMap is the only public method and calls both
 * private extension mappers. Missing coordinates and numbers become 0 or 0.0, and missing strings
 * or lists become empty.
 */
package order.mapper

import app.domain.TrafficLevel
import app.order5.Leg
import app.order5.MapData
import app.order5.MapRoutePoint
import app.order5.MapSpeedInterval
import app.order5.OrderMap
import app.order5.RoutePointType
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderMapDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoMapDirectionsDto

class DeliveryOrderMapper {
    /**
     * Legs keep their response order; a leg with no distance gets 0 and one with no polyline gets
     * an empty string.
     */
    private fun EvrivelDriverGatewayDtoMapDirectionsDto.mapRoute() =
        MapData(
            legs = this.legs.orEmpty().map { Leg(it.distance ?: 0, it.overviewPolyline.orEmpty()) },
            speedIntervals =
                this.speedIntervals.orEmpty().map {
                    // Missing indices become 0, so an interval with neither index spans only point
                    // 0; the raw traffic value, possibly null, is passed straight to
                    // TrafficLevel.fromValue.
                    MapSpeedInterval(
                        startIndex = it.startIndex ?: 0,
                        endIndex = it.endIndex ?: 0,
                        trafficLevel = TrafficLevel.fromValue(it.trafficLevel?.value),
                    )
                },
            overviewPolyline = overviewPolyline.orEmpty(),
        )

    /**
     * Declared on a nullable receiver, so a null route-points DTO still yields one pickup at 0.0,
     * 0.0 instead of failing.
     */
    private fun EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointsDto?.mapRoutePoints(): List<MapRoutePoint> {
        val list =
            buildList {
                add(
                    MapRoutePoint(
                        this@mapRoutePoints?.pickup?.lat ?: 0.0,
                        this@mapRoutePoints?.pickup?.lng ?: 0.0,
                        RoutePointType.PICKUP,
                    ),
                )

                this@mapRoutePoints?.dropoffs?.let { dropoffs ->
                    addAll(
                        dropoffs.map { dropoff ->
                            MapRoutePoint(
                                dropoff.routePoint?.lat ?: 0.0,
                                dropoff.routePoint?.lng ?: 0.0,
                                RoutePointType.DROP_OFF,
                            )
                        },
                    )
                }

                // The return point is typed DROP_OFF, so in the result it differs from dropoffs
                // only by coming last.
                this@mapRoutePoints?.`return`?.let {
                    add(
                        MapRoutePoint(
                            it.lat ?: 0.0,
                            it.lng ?: 0.0,
                            RoutePointType.DROP_OFF,
                        ),
                    )
                }
            }

        return list.filterNot { isSkippedPointType(it.type) }
    }

    private fun isSkippedPointType(type: RoutePointType?): Boolean =
        when (type) {
            RoutePointType.CANCELED, RoutePointType.UNKNOWN -> true
            else -> false
        }

    /**
     * mapData is null when the response has no directions. mapRoutePoints always holds at least the
     * pickup.
     */
    fun mapOrderMap(orderMapResponse: EvrivelDriverGatewayDtoDeliveryOrderMapDto) =
        OrderMap(
            mapRoutePoints = orderMapResponse.routePoints.mapRoutePoints(),
            mapData = orderMapResponse.map?.mapRoute(),
        )
}
