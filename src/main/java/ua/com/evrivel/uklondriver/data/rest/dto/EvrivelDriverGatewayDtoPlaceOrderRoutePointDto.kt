/*
 * Describes one point as a type string plus lat and lng coordinates, mapped by Gson.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Coordinates are nullable Doubles, so a point lacking lat or lng holds null rather than 0.0.
 */
data class EvrivelDriverGatewayDtoPlaceOrderRoutePointDto(
    @field:SerializedName("type")
    val type: String? = null,
    @field:SerializedName("lat")
    val lat: Double? = null,
    @field:SerializedName("lng")
    val lng: Double? = null,
)
