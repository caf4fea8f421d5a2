package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Items defaults to null, so an absent key yields null rather than an empty list.
 */
data class EvrivelDriverGatewayDtoProductsCourierProductsDto(
    @c_2("items") val items: List<EvrivelDriverGatewayDtoProductsCourierProductDto>? = null,
)
