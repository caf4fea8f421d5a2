package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Only conditions and the active flag are carried; code and restriction are absent.
 */
data class EvrivelDriverGatewayDtoProductsDriverDriverProductRequestDto(
    @c_2("product_conditions") val productConditions: List<EvrivelDriverGatewayDtoProductsProductConditionDto>? = null,
    @c_2("active") val active: Boolean? = null,
)
