/*
 * Groups a driver's order route as Gson reads it: the distance breakdown, the route points and
 * sectors DTOs, and an overview polyline kept as a raw string. Every part is nullable, so readers
 * must check each one before use.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderV1DriverOrderRouteDto(
    @field:SerializedName("distance") val distance: EvrivelDriverGatewayDtoDeliveryOrderV1DistanceDto? = null,
    @field:SerializedName("route_points") val routePoints: EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointsDto? = null,
    @field:SerializedName("sectors") val sectors: EvrivelDriverGatewayDtoDeliveryOrderV1SectorsDto? = null,
    @field:SerializedName("overview_polyline") val overviewPolyline: String? = null,
)
