/*
 * A request body for a driver product that carries only its condition list and active flag, both
 * nullable.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoProductsDriverDriverProductRequestDto(
    @SerializedName("product_conditions") val productConditions: List<EvrivelDriverGatewayDtoProductsProductConditionDto>? = null,
    @SerializedName("active") val active: Boolean? = null,
)
