package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Both fields default to null, so either key may be absent.
 */
data class EvrivelDriverGatewayDtoDeferredOrderTakingResponseDto(
    @field:JsonName("processing")
    val processing: Any? = null,
    @field:JsonName("accepted")
    val accepted: ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeferredOrderOrderTakingAcceptedDto? = null
)
