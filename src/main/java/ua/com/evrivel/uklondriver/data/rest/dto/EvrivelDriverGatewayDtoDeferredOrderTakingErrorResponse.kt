/*
 * Error response that may hold a declined payload with its reason, a general error info object, or
 * both, each null when absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeferredOrderTakingErrorResponse(
    @SerializedName("declined")
    val declined: EvrivelDriverGatewayDtoDeferredOrderTakingDeclinedDto? = null,
    @SerializedName("error")
    val error: WebApiErrorResponseApiErrorInfo? = null
)
