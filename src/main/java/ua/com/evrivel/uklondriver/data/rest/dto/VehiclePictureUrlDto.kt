/*
 * Holds one vehicle picture read from JSON: its url, a fallback url and its type, each optional.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class VehiclePictureUrlDto(
    @SerializedName("url") val url: String? = null,
    @SerializedName("fallback_url") val fallbackUrl: String? = null,
    @SerializedName("image_type") val imageType: VehiclePictureTypeDto? = null
)
