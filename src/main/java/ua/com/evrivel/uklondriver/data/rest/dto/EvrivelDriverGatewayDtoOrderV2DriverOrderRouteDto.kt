/*
 * Gson model of an order route, pairing total and suburban distance with a list of address points
 * and a sectors object; any property may be null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderV2DriverOrderRouteDto(
    @SerializedName("distance")
    val distance: Float? = null,
    @SerializedName("suburban_distance")
    val suburbanDistance: Float? = null,
    @SerializedName("route_points")
    val routePoints: List<EvrivelDriverGatewayDtoOrderV2DriverOrderAddressDto>? = null,
    @SerializedName("sectors")
    val sectors: EvrivelDriverGatewayDtoOrderV2SectorsDto? = null
)
