package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field is nullable, so sectors may be null rather than empty.
 */
data class EvrivelDriverOrderingWebApiRegionDto(
    @c_2("id") val id: Int? = null,
    @c_2("version") val version: Int? = null,
    @c_2("sectors") val sectors: List<EvrivelDriverOrderingWebApiSectorDto>? = null
)
