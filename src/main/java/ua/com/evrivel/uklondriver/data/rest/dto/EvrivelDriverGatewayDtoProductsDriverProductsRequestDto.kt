/*
 * Gson-mapped request body that holds an optional list of driver product entries under the "items"
 * JSON key.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoProductsDriverProductsRequestDto(
    @field:SerializedName("items")
    val items: List<EvrivelDriverServiceWebApiDtoSharedDtoDriverProductRequestDto>? = null,
)
