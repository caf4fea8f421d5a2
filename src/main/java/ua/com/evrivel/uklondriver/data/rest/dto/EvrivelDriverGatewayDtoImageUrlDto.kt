package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Both values are optional strings.
 */
data class EvrivelDriverGatewayDtoImageUrlDto(
    @JsonName("url") val url: String? = null,
    @JsonName("category") val category: String? = null
)
