package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both parts may be null independently; check each before use.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderMapDto(
    @field:c_2("route_points")
    val routePoints: EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointsDto? = null,
    @field:c_2("map")
    val map: EvrivelDriverGatewayDtoMapDirectionsDto? = null
)
