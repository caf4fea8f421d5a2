package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * message is nullable and defaults to null, so an empty plain-text part is representable.
 */
data class EvrivelDriverGatewayDtoV1ChatsChatMessagePlainTextDto(
    @JsonName("message") val message: String? = null,
)
