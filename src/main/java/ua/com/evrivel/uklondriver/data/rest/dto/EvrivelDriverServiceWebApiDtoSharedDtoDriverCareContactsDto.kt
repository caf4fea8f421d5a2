package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * phones may be null or empty, and nothing here checks number format.
 */
data class EvrivelDriverServiceWebApiDtoSharedDtoDriverCareContactsDto(
    @c_2("phones")
    val phones: List<String>? = null,
)
