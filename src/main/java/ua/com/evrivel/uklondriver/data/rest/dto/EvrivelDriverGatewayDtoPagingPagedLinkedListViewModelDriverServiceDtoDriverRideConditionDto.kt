package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * This page has no hasMoreItems field, only items, which defaults to null.
 */
data class EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverServiceDtoDriverRideConditionDto(
    @c_2("items")
    val items: List<EvrivelDriverServiceWebApiDtoSharedDtoDriverRideConditionDto>? = null
)
