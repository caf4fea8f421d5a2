package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every part is optional, so readers must handle a route missing points, sectors, distance or
 * polyline.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderV1DriverOrderRouteDto(
    @field:c_2("distance") val distance: EvrivelDriverGatewayDtoDeliveryOrderV1DistanceDto? = null,
    @field:c_2("route_points") val routePoints: EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointsDto? = null,
    @field:c_2("sectors") val sectors: EvrivelDriverGatewayDtoDeliveryOrderV1SectorsDto? = null,
    @field:c_2("overview_polyline") val overviewPolyline: String? = null,
)
