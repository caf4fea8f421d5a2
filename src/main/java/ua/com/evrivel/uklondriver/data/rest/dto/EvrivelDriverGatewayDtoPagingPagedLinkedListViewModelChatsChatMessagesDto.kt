package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * items can be null as well as empty, and callers must handle both cases.
 */
data class EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelChatsChatMessagesDto(
    @c_2("has_more_items") val hasMoreItems: Boolean? = null,
    @c_2("items") val items: List<EvrivelDriverGatewayDtoV1ChatsChatMessageDto>? = null,
)
