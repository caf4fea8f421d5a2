/*
 * Pairs a cancel reason with a list of cancellation results and a timeout in seconds. All three
 * are read from snake_case JSON keys and default to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderCancelResultDto(
    @SerializedName("cancel_reason")
    val cancelReason: EvrivelDriverGatewayDtoOrderCancelReasonRequestDto? = null,
    @SerializedName("results")
    val results: List<EvrivelDriverGatewayDtoOrderCancellationResultDto>? = null,
    @SerializedName("accept_decision_timeout_in_seconds")
    val acceptDecisionTimeoutInSeconds: Int? = null,
)
