/*
 * Carries a shared location as optional latitude and longitude Floats, each null when absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoV1ChatsChatMessageLocationDto(
    @SerializedName("lat") val lat: Float? = null,
    @SerializedName("lng") val lng: Float? = null,
)
