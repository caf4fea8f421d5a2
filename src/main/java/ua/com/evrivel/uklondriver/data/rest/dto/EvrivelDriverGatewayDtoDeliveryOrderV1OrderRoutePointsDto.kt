/*
 * Groups a delivery order's route into an optional pickup point, an optional list of drop-off
 * points and an optional return point, all parsed by Gson from JSON.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointsDto(
    @SerializedName("pickup")
    val pickup: EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointDto? = null,
    @SerializedName("dropoffs")
    val dropoffs: List<EvrivelDriverGatewayDtoDeliveryOrderV1OrderDropoffPointDto>? = null,
    @SerializedName("return")
    val `return`: EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointDto? = null
)
