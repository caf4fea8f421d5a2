package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both fields default to null, so an absent flag or list differs from false or empty.
 */
data class EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelVehicleVehiclesAndTicketsV2Dto(
  @c_2("has_more_items")
  val hasMoreItems: kotlin.Boolean? = null,
  @c_2("items")
  val items: kotlin.collections.List<EvrivelDriverGatewayDtoVehicleVehicleOrTicketV2Dto>? = null
)
