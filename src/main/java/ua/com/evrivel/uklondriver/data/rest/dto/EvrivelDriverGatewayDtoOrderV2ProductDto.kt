package ua.com.evrivel.uklondriver.data.rest.dto

import serialization.JsonName

/**
 * A null conditions list is distinct from an empty one, so callers must check for both.
 */
data class EvrivelDriverGatewayDtoOrderV2ProductDto(
    @field:JsonName("type") val type: String? = null,
    @field:JsonName("type_ext_code") val typeExtCode: String? = null,
    @field:JsonName("conditions") val conditions: List<EvrivelDriverGatewayDtoOrderV2ProductConditionItemDto>? = null,
)
