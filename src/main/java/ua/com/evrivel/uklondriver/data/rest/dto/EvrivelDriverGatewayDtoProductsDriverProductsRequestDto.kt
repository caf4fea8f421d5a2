package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Every field defaults to null, so a null items value is not the same as an empty list.
 */
data class EvrivelDriverGatewayDtoProductsDriverProductsRequestDto(
    @field:JsonName("items")
    val items: List<EvrivelDriverServiceWebApiDtoSharedDtoDriverProductRequestDto>? = null,
)
