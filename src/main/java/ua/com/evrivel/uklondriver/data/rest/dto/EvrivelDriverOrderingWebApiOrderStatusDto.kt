/*
 * Gson fills status from the JSON "status" field; it stays null when absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiOrderStatusDto(
    @SerializedName("status") val status: String? = null
)
