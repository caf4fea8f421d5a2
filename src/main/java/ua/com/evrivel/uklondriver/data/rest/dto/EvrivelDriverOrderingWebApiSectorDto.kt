package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Holds both id and sectorId; nothing here links the two.
 */
data class EvrivelDriverOrderingWebApiSectorDto(
    @c_2("id") val id: String? = null,
    @c_2("sector_id") val sectorId: String? = null,
    @c_2("name") val name: String? = null,
    @c_2("geometry") val geometry: EvrivelDriverOrderingWebApiGeometryDto? = null
)
