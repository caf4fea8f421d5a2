/*
 * Wraps a single sector id read by Gson, which stays null when absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderV1SectorDto(
    @SerializedName("id")
    val id: String? = null
)
