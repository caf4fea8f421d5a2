package ua.com.evrivel.uklondriver.data.rest.dto

import annotations.JsonName

/**
 * Both fields default to null, so either can be set alone.
 */
data class EvrivelDriverGatewayDtoFilterFastSearchFilterRequestDto(
    @field:JsonName("is_enabled")
    val isEnabled: Boolean? = null,
    @field:JsonName("filter_parts")
    val filterParts: EvrivelDriverGatewayDtoFilterFastSearchFilterPartsRequestDto? = null
)
