package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * items defaults to null, which callers must tell apart from an empty list.
 */
data class EvrivelDriverGatewayDriverMeAgreementsDto(
    @c_2("items")
    val items: List<EvrivelDriverGatewayDriverMeAgreementDto>? = null,
)
