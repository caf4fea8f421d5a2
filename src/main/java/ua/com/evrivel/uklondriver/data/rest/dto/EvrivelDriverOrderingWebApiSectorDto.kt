/*
 * Gson-mapped sector with two string identifiers, id and sector_id, a name and a nested geometry
 * object; every field is nullable.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiSectorDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("sector_id") val sectorId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("geometry") val geometry: EvrivelDriverOrderingWebApiGeometryDto? = null
)
