/*
 * Gson-mapped sector holding only an id, left null when absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderV2SectorDto(
    @SerializedName("id") val id: String? = null,
)
