/*
 * Turns the gateway's order-map DTO into the domain OrderMap. It maps the route points and drops
 * those typed CANCELED or UNKNOWN, and it hands the optional directions block to toMapDirections.
 * Missing numbers default to zero and missing strings to empty, so the only null left in the
 * result is mapData when the DTO has no map.
 */
package order.mapper

import app.domain.TrafficLevel
import app.order5.Leg
import app.order5.MapData
import app.order5.MapRoutePoint
import app.order5.MapSpeedInterval
import app.order5.OrderMap
import app.order5.RoutePointType
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoMapDirectionsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderMapDto

internal class MapRouteMapper {

    /**
     * Returns null only when the whole directions DTO is absent. Missing legs or speed intervals
     * become empty lists instead. An interval missing both indices defaults to the range 0..0, and
     * the traffic level is resolved from a possibly null value.
     */
    private fun toMapDirections(mapResponse: EvrivelDriverGatewayDtoMapDirectionsDto?): MapData? {
        return mapResponse?.let { map ->
            MapData(
                legs = map.legs.orEmpty().map { leg ->
                    Leg(
                        distance = leg.distance ?: 0,
                        polyline = leg.overviewPolyline ?: ""
                    )
                },
                speedIntervals = map.speedIntervals.orEmpty().map { speedInterval ->
                    MapSpeedInterval(
                        startIndex = speedInterval.startIndex ?: 0,
                        endIndex = speedInterval.endIndex ?: 0,
                        trafficLevel = TrafficLevel.fromValue(speedInterval.trafficLevel?.value)
                    )
                },
                overviewPolyline = map.overviewPolyline.orEmpty()
            )
        }
    }

    /**
     * Points are mapped first and filtered afterwards, so removal depends on the type that
     * RoutePointType.fromLabel returns. A point with a missing coordinate keeps it as 0.0 instead
     * of being dropped.
     */
    fun toOrderMap(orderMapResponse: EvrivelDriverGatewayDtoOrderMapDto) =
        OrderMap(
            mapRoutePoints = orderMapResponse.routePoints.orEmpty().map { routePoint ->
                MapRoutePoint(
                    lat = routePoint.lat ?: 0.0,
                    lng = routePoint.lng ?: 0.0,
                    type = RoutePointType.fromLabel(routePoint.type)
                )
            }
                .filterNot { it.isCanceledOrUnknown() },
            mapData = toMapDirections(orderMapResponse.map)
        )

    private fun MapRoutePoint.isCanceledOrUnknown() =
        type == RoutePointType.CANCELED || type == RoutePointType.UNKNOWN
}
