package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * All three fields may be null, so callers must handle missing values.
 */
data class EvrivelTicketSystemDtoDictionaryItemDto(
    @c_2("static_key")
    val staticKey: String? = null,
    @c_2("order")
    val order: Int? = null,
    @c_2("name")
    val name: String? = null,
)
