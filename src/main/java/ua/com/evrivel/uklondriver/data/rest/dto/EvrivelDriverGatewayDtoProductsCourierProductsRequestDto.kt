package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Carries only a product's conditions and active flag; code and restriction have no field here.
 */
data class EvrivelDriverGatewayDtoProductsCourierProductsRequestDto(
    @c_2("product_conditions") val productConditions: List<EvrivelDriverGatewayDtoProductsProductConditionDto>? = null,
    @c_2("active") val active: Boolean? = null,
)
