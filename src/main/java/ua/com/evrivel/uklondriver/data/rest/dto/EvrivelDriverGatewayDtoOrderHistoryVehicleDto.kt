/*
 * Holds four optional strings that Gson maps to and from the snake_case JSON keys shown; an absent
 * key leaves its field null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderHistoryVehicleDto(
    @field:SerializedName("uid") val uid: String? = null,
    @field:SerializedName("license_plate") val licensePlate: String? = null,
    @field:SerializedName("make") val make: String? = null,
    @field:SerializedName("model") val model: String? = null
)
