/*
 * Gson model for a JSON object whose "items" array holds image URL entries; a missing key leaves
 * it null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoImagesDto(
    @SerializedName(value = "items")
    val items: List<EvrivelDriverGatewayDtoImageUrlDto>?=null,
)
