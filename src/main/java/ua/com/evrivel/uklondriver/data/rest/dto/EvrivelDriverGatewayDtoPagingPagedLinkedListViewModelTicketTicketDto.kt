package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Callers must null-check items before using it; it is never defaulted to an empty list.
 */
data class EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelTicketTicketDto(
    @c_2("has_more_items")
    val hasMoreItems: Boolean? = null,
    @c_2("items")
    val items: List<EvrivelDriverGatewayDtoTicketTicketDto>? = null
)
