/*
 * Gson-mapped region with numeric id and version plus a nullable list of sector DTOs.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiRegionDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("version") val version: Int? = null,
    @SerializedName("sectors") val sectors: List<EvrivelDriverOrderingWebApiSectorDto>? = null
)
