/*
 * Holds a chat message's body as optional plain-text and location parts; Gson fills the keys
 * present in the JSON and leaves absent ones null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoV1ChatsChatMessageContentDto(
    @SerializedName("plain_text") val plainText: EvrivelDriverGatewayDtoV1ChatsChatMessagePlainTextDto? = null,
    @SerializedName("location") val location: EvrivelDriverGatewayDtoV1ChatsChatMessageLocationDto? = null
)
