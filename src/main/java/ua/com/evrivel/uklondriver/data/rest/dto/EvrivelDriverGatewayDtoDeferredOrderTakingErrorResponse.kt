package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * declined and error are independent nullable fields; nothing here requires exactly one to be set.
 */
data class EvrivelDriverGatewayDtoDeferredOrderTakingErrorResponse(
    @c_2("declined")
    val declined: EvrivelDriverGatewayDtoDeferredOrderTakingDeclinedDto? = null,
    @c_2("error")
    val error: WebApiErrorResponseApiErrorInfo? = null
)
