package ua.com.evrivel.uklondriver.data.rest.dto

import serialization.JsonName

/**
 * Both fields default to null; data is a String?, not a structured object.
 */
data class EvrivelDriverGatewayDtoOrderV2ProductConditionItemDto(
    @field:JsonName("name") val name: String? = null,
    @field:JsonName("data") val `data`: String? = null,
)
