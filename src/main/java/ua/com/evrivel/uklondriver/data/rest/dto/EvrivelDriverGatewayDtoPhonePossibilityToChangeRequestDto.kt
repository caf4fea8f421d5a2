package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * phone defaults to null, so a no-argument instance carries no number.
 */
data class EvrivelDriverGatewayDtoPhonePossibilityToChangeRequestDto(
    @field:c_2("phone")
    val phone: String? = null,
)
