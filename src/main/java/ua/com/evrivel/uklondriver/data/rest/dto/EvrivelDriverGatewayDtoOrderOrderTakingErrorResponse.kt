package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * error payload with extended order decline details
 *
 * @property declined order taking declined details
 * @property error error that occurred
 */

data class EvrivelDriverGatewayDtoOrderOrderTakingErrorResponse(
    @SerializedName("declined") val declined: EvrivelDriverGatewayDtoOrderOrderTakingDeclinedDto? = null,
    @SerializedName("error") val error: WebApiErrorResponseApiErrorInfo? = null
)
