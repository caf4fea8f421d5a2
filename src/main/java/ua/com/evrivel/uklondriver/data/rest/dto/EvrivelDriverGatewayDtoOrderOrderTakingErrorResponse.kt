package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * error payload with extended order decline details
 *
 * @property declined order taking declined details
 * @property error error that occurred
 */

data class EvrivelDriverGatewayDtoOrderOrderTakingErrorResponse(
    @c_2("declined") val declined: EvrivelDriverGatewayDtoOrderOrderTakingDeclinedDto? = null,
    @c_2("error") val error: WebApiErrorResponseApiErrorInfo? = null
)
