package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both fields default to null, so either may be left out.
 */
data class EvrivelDriverOrderingWebApiOrderTakingRequestDto(
    @c_2("eta") val eta: Int? = null,
    @c_2("conditions_version") val conditionsVersion: Int? = null,
)
