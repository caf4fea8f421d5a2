/*
 * Pairs a product condition's name with its data string, both null when absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderV2ProductConditionItemDto(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("data") val `data`: String? = null,
)
