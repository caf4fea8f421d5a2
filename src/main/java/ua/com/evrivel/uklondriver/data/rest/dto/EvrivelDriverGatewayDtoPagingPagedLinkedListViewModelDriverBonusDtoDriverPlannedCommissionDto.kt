package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * A null hasMoreItems is not the same as false; callers choose how to treat it.
 */
data class EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverPlannedCommissionDto(
    @c_2("has_more_items")
    val hasMoreItems: Boolean? = null,
    @c_2("items")
    val items: List<EvrivelDriverBonusDtoDriverPlannedCommissionDto>? = null
)
