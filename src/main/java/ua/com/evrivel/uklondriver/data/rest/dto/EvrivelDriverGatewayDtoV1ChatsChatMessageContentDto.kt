package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Both parts default to null, so a message may carry either, both or neither. Nothing here ties
 * them to messageType.
 */
data class EvrivelDriverGatewayDtoV1ChatsChatMessageContentDto(
    @JsonName("plain_text") val plainText: EvrivelDriverGatewayDtoV1ChatsChatMessagePlainTextDto? = null,
    @JsonName("location") val location: EvrivelDriverGatewayDtoV1ChatsChatMessageLocationDto? = null
)
