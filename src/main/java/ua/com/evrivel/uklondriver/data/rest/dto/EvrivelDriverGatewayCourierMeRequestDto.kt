package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * localeId defaults to null, so an instance can be built with no arguments.
 */
data class EvrivelDriverGatewayCourierMeRequestDto(
    @c_2("locale_id")
    val localeId: Int? = null,
)
