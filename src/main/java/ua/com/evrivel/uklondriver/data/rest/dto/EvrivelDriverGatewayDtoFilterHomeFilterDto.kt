package ua.com.evrivel.uklondriver.data.rest.dto

import annotations.JsonName

/**
 * A null destinationSectorsIds and an empty list are distinct values; readers must handle both.
 */
data class EvrivelDriverGatewayDtoFilterHomeFilterDto(
    @field:JsonName("is_enabled")
    val isEnabled: Boolean? = null,
    @field:JsonName("activations")
    val activations: EvrivelDriverGatewayDtoFilterHomeActivationsDto? = null,
    @field:JsonName("destination_sectors_ids")
    val destinationSectorsIds: List<String>? = null
)
