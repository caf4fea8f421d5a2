package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both fields default to null; a missing hasMoreItems is not treated as false.
 */
data class EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelVehicleVehicleForSelectionDto(
    @c_2("has_more_items")
    val hasMoreItems: Boolean? = null,
    @c_2("items")
    val items: List<EvrivelDriverGatewayDtoVehicleVehicleForSelectionDto>? = null
)
