package ua.com.evrivel.uklondriver.data.rest.dto

import annotations.JsonName

/**
 * Request form of the home filter; it has no activations field.
 */
data class EvrivelDriverGatewayDtoFilterHomeFilterRequestDto(
    @field:JsonName("is_enabled")
    val isEnabled: Boolean? = null,
    @field:JsonName("destination_sectors_ids")
    val destinationSectorsIds: List<String>? = null
)
