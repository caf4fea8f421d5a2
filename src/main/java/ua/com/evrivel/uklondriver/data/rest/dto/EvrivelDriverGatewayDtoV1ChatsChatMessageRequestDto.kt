/*
 * Request body pairing an optional random_id with message text; both default to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoV1ChatsChatMessageRequestDto(
    @SerializedName("random_id") val randomId: String? = null,
    @SerializedName("message") val message: String? = null,
)
