/*
 * Pairs an optional list of route-point objects with one optional map object, each bound by Gson
 * to its JSON key.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderMapDto(
    @field:SerializedName("route_points") val routePoints: List<EvrivelDriverGatewayDtoPlaceOrderRoutePointDto>? = null,
    @field:SerializedName("map") val map: EvrivelDriverGatewayDtoMapDirectionsDto? = null
)
