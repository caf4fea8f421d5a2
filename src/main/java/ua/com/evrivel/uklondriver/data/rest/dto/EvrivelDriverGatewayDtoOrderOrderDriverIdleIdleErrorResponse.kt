package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Status, rejected and error are all optional and may all be null at once.
 */
data class EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleErrorResponse(

    @c_2("status")
    val status: EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStatusDto? = null,

    @c_2("rejected")
    val rejected: EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleRejectedDto? = null,

    @c_2("error")
    val error: WebApiErrorResponseApiErrorInfo? = null

)
