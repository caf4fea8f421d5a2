package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field is optional; a missing timeout leaves acceptDecisionTimeoutInSeconds null rather
 * than zero.
 */
data class EvrivelDriverGatewayDtoOrderCancelResultDto(
    @c_2("cancel_reason")
    val cancelReason: EvrivelDriverGatewayDtoOrderCancelReasonRequestDto? = null,
    @c_2("results")
    val results: List<EvrivelDriverGatewayDtoOrderCancellationResultDto>? = null,
    @c_2("accept_decision_timeout_in_seconds")
    val acceptDecisionTimeoutInSeconds: Int? = null,
)
