/*
 * Holds one page of a paged list: the vehicle-or-ticket entries, plus a flag telling whether more
 * items follow this page.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelVehicleVehiclesAndTicketsV2Dto(
  @SerializedName("has_more_items")
  val hasMoreItems: kotlin.Boolean? = null,
  @SerializedName("items")
  val items: kotlin.collections.List<EvrivelDriverGatewayDtoVehicleVehicleOrTicketV2Dto>? = null
)
