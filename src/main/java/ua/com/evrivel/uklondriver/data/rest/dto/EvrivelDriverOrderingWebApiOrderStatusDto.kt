package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field defaults to null; status stays a raw String rather than an enum.
 */
data class EvrivelDriverOrderingWebApiOrderStatusDto(
    @c_2("status") val status: String? = null
)
