/*
 * Wraps a JSON object whose "items" array holds driver product entries; a missing array stays
 * null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoProductsDriverDriverProductsV2Dto(
    @SerializedName("items") val items: List<EvrivelDriverGatewayDtoProductsDriverProductDto>? = null,
)
