package ua.com.evrivel.uklondriver.data.rest.dto

import serialization.JsonName

/**
 * Both fields default to null, so an item may carry neither.
 */
data class EvrivelDriverGatewayDtoOrderV2OrderConditionItemDto(
    @field:JsonName("name") val name: String? = null,
    @field:JsonName("comment") val comment: String? = null,
)
