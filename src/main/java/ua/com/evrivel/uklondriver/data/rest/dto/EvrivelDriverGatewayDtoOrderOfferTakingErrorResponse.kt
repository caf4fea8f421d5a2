/*
 * Gson-mapped body carrying an optional declined detail and an optional error info; either, both
 * or neither may be present.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderOfferTakingErrorResponse(
    @SerializedName("declined") val declined: EvrivelDriverGatewayDtoOrderOfferTakingDeclinedDto? = null,
    @SerializedName("error") val error: WebApiErrorResponseApiErrorInfo? = null,
)
