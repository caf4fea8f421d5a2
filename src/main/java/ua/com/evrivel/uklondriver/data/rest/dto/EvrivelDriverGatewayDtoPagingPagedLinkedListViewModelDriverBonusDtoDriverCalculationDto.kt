package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * This uses the same has_more_items paging shape as the chat and wallet lists.
 */
data class EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationDto(
    @c_2("has_more_items") val hasMoreItems: Boolean? = null,
    @c_2("items") val items: List<EvrivelDriverBonusDtoDriverCalculationDto>? = null,
)
