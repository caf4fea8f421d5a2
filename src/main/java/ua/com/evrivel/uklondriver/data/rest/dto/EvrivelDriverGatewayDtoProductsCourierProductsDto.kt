/*
 * Holds the courier products that Gson parses from the JSON items array; the list is null when
 * that key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoProductsCourierProductsDto(
    @SerializedName("items") val items: List<EvrivelDriverGatewayDtoProductsCourierProductDto>? = null,
)
