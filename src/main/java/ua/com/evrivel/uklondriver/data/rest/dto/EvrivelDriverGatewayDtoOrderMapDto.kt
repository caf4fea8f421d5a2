package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both parts default to null, so either may be missing.
 */
data class EvrivelDriverGatewayDtoOrderMapDto(
    @field:c_2("route_points") val routePoints: List<EvrivelDriverGatewayDtoPlaceOrderRoutePointDto>? = null,
    @field:c_2("map") val map: EvrivelDriverGatewayDtoMapDirectionsDto? = null
)
