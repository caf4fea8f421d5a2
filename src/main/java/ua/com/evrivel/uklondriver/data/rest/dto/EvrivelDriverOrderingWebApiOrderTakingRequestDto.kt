/*
 * Gson-mapped integers for eta and conditions_version; each property defaults to null when not
 * given.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiOrderTakingRequestDto(
    @SerializedName("eta") val eta: Int? = null,
    @SerializedName("conditions_version") val conditionsVersion: Int? = null,
)
