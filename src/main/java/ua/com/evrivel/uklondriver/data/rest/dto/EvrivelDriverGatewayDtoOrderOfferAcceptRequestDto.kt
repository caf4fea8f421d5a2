package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both fields default to null, so an instance with no arguments is valid.
 */
data class EvrivelDriverGatewayDtoOrderOfferAcceptRequestDto(
    @field:c_2("eta") val eta: Int? = null,
    @field:c_2("conditions_version") val conditionsVersion: Int? = null
)
