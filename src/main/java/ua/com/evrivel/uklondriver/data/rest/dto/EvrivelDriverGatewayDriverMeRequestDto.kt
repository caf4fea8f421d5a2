package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * All fields default to null, so any subset can be passed by name.
 */
data class EvrivelDriverGatewayDriverMeRequestDto(
    @field:c_2("locale_id") val localeId: Int? = null,
    @field:c_2("public_offer") val publicOffer: EvrivelDriverGatewayPublicOfferDto? = null,
    @field:c_2("tax_id_number") val taxIdNumber: String? = null,
)
