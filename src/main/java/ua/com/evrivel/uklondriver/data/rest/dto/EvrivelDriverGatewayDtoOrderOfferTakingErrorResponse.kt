package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both declined and error default to null, so either may be absent.
 */
data class EvrivelDriverGatewayDtoOrderOfferTakingErrorResponse(
    @c_2("declined") val declined: EvrivelDriverGatewayDtoOrderOfferTakingDeclinedDto? = null,
    @c_2("error") val error: WebApiErrorResponseApiErrorInfo? = null,
)
