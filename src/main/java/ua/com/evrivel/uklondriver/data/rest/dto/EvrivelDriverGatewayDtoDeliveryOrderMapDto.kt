/*
 * Holds a delivery order's route points and map directions as Gson reads them from JSON; each is
 * null when its key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderMapDto(
    @field:SerializedName("route_points")
    val routePoints: EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointsDto? = null,
    @field:SerializedName("map")
    val map: EvrivelDriverGatewayDtoMapDirectionsDto? = null
)
