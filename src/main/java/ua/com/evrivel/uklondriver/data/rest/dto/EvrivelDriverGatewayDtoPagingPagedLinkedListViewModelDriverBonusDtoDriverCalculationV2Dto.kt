package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both fields default to null, so callers must handle null as well as an empty list.
 */
data class EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationV2Dto(
    @c_2("has_more_items")
    val hasMoreItems: Boolean? = null,
    @c_2("items")
    val items: List<EvrivelDriverBonusDtoDriverCalculationV2Dto>? = null
)
