/*
 * Maps a JSON geometry: a type string plus coordinates as Double lists nested three levels deep,
 * both nullable.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiGeometryDto(
    @field:SerializedName("type")
    val type: String? = null,
    @field:SerializedName("coordinates")
    val coordinates: List<List<List<Double>>>? = null,
)
