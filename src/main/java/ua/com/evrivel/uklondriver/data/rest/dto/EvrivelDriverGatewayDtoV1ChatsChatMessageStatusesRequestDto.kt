package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Every field defaults to null, so an instance can be built with no arguments.
 */
data class EvrivelDriverGatewayDtoV1ChatsChatMessageStatusesRequestDto(
    @field:JsonName("items")
    val items: List<EvrivelDriverGatewayDtoV1ChatsChatMessageStatusRequestDto>? = null
)
