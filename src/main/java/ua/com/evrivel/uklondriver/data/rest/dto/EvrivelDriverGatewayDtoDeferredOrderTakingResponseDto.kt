/*
 * Gson maps a deferred order-taking response onto this class; absent keys leave fields null, and
 * processing, typed Any, receives Gson's generic JSON form.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeferredOrderTakingResponseDto(
    @field:SerializedName("processing")
    val processing: Any? = null,
    @field:SerializedName("accepted")
    val accepted: ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeferredOrderOrderTakingAcceptedDto? = null
)
