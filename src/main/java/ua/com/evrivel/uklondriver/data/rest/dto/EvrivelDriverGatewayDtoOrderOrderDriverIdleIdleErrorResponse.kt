/*
 * Gson-mapped idle-request response that can carry a status, a rejection or an error. All three
 * default to null, so callers must test which ones arrived.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleErrorResponse(

    @SerializedName("status")
    val status: EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStatusDto? = null,

    @SerializedName("rejected")
    val rejected: EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleRejectedDto? = null,

    @SerializedName("error")
    val error: WebApiErrorResponseApiErrorInfo? = null

)
