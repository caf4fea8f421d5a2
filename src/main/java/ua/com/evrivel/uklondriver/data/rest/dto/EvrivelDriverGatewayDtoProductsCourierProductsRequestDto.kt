/*
 * Request body carrying product conditions and an active flag; with Gson's default settings,
 * fields left null are not written to the JSON.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoProductsCourierProductsRequestDto(
    @SerializedName("product_conditions") val productConditions: List<EvrivelDriverGatewayDtoProductsProductConditionDto>? = null,
    @SerializedName("active") val active: Boolean? = null,
)
