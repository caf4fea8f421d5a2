/*
 * Gson body for a driver position snapshot: an Int speed, Float lat and lng, and a Long
 * positioned_at, all nullable.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayWebApiDTODriverMovementInfoDto(
    @SerializedName("speed")
    val speed: Int? = null,
    @SerializedName("lat")
    val lat: Float? = null,
    @SerializedName("lng")
    val lng: Float? = null,
    @SerializedName("positioned_at")
    val positionedAt: Long? = null,
)
