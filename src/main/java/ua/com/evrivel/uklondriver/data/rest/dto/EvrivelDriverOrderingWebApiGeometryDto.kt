package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Coordinates nest three list levels; type is a plain string, so nothing here checks that the two
 * agree.
 */
data class EvrivelDriverOrderingWebApiGeometryDto(
    @field:JsonName("type")
    val type: String? = null,
    @field:JsonName("coordinates")
    val coordinates: List<List<List<Double>>>? = null,
)
