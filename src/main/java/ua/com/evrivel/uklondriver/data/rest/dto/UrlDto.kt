/*
 * Wraps a single URL string from JSON, which is null when the key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class UrlDto(
    @SerializedName("url")
    val url: String? = null,
)
