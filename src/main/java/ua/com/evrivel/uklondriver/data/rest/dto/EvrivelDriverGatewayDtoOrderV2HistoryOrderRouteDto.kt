/*
 * Gson model of a history order route: distance, a polyline string, and points of the same address
 * type the driver order route uses; all nullable.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderV2HistoryOrderRouteDto(
    @SerializedName("distance")
    val distance: Float? = null,
    @SerializedName("route_points")
    val routePoints: List<EvrivelDriverGatewayDtoOrderV2DriverOrderAddressDto>? = null,
    @SerializedName("polyline")
    val polyline: String? = null
)
