/*
 * Request body whose single optional locale_id defaults to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayCourierMeRequestDto(
    @SerializedName("locale_id")
    val localeId: Int? = null,
)
