/*
 * Door details for a delivery address, read by Gson. Entrance, floor and apartment are kept as
 * strings, so their values need not be numeric.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderV1DoorDto(
    @field:SerializedName("entrance") val entrance: String? = null,
    @field:SerializedName("floor") val floor: String? = null,
    @field:SerializedName("apartment") val apartment: String? = null,
)
