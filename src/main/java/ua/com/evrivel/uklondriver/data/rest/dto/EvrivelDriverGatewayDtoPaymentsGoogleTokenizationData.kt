/*
 * Pairs a tokenization type with its token string, and both may be null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentsGoogleTokenizationData(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("token")
    val token: String? = null
)
