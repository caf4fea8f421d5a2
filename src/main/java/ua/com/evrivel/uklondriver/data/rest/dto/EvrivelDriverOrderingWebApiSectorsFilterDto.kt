package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * A null isEnabled is distinct from false, and both fields default to null.
 */
data class EvrivelDriverOrderingWebApiSectorsFilterDto(
    @c_2("sector_ids")
    val sectorIds: List<String>? = null,

    @c_2("is_enabled")
    val isEnabled: Boolean? = null
)
