package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * status is a free-form String here, not an enum, so any value passes through unchecked.
 */
data class EvrivelDriverGatewayDtoV1ChatsChatMessageStatusRequestDto(
    @JsonName("id") val id: Long? = null,
    @JsonName("status") val status: String? = null,
)
