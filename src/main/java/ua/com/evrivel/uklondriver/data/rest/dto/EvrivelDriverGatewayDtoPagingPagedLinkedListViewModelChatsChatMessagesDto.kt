/*
 * Same has_more_items page shape as the wallet history, carrying chat messages; a null field means
 * its key was absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelChatsChatMessagesDto(
    @SerializedName("has_more_items") val hasMoreItems: Boolean? = null,
    @SerializedName("items") val items: List<EvrivelDriverGatewayDtoV1ChatsChatMessageDto>? = null,
)
