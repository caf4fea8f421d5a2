package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Items is nullable, so callers must handle null as well as empty.
 */
data class EvrivelDriverGatewayDtoProductsDriverDriverProductsV2Dto(
    @c_2("items") val items: List<EvrivelDriverGatewayDtoProductsDriverProductDto>? = null,
)
