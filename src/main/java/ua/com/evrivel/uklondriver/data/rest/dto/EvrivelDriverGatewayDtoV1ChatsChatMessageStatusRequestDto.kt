/*
 * Request body pairing a message id with a status string; both fields default to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoV1ChatsChatMessageStatusRequestDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("status") val status: String? = null,
)
