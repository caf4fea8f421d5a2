/*
 * Gson maps this product condition from JSON as a string code, a string value and an active flag.
 * Any field may be null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoProductsProductConditionDto(
    @field:SerializedName("code") val code: String? = null,
    @field:SerializedName("value") val value: String? = null,
    @field:SerializedName("active") val active: Boolean? = null
)
