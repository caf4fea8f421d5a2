/*
 * Pairs an image URL with a free-text category, both null when the JSON omits them.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoImageUrlDto(
    @SerializedName("url") val url: String? = null,
    @SerializedName("category") val category: String? = null
)
