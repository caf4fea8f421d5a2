/*
 * Carries a list of chat message status entries, serialized by Gson under items.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoV1ChatsChatMessageStatusesRequestDto(
    @field:SerializedName("items")
    val items: List<EvrivelDriverGatewayDtoV1ChatsChatMessageStatusRequestDto>? = null
)
