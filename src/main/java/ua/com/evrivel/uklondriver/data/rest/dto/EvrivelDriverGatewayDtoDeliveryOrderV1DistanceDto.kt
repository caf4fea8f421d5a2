/*
 * Route distance split into urban and suburban parts, read by Gson; either one is null when it is
 * omitted.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderV1DistanceDto(
    @field:SerializedName("urban") val urban: Float? = null,
    @field:SerializedName("suburban") val suburban: Float? = null,
)
