/*
 * Wraps a plain-text message body whose single message field may be null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoV1ChatsChatMessagePlainTextDto(
    @SerializedName("message") val message: String? = null,
)
