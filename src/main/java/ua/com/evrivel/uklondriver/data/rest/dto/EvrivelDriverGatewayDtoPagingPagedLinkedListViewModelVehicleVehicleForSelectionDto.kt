/*
 * Receives one page of vehicles offered for selection, deserialized by Gson from the keys
 * has_more_items and items.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelVehicleVehicleForSelectionDto(
    @SerializedName("has_more_items")
    val hasMoreItems: Boolean? = null,
    @SerializedName("items")
    val items: List<EvrivelDriverGatewayDtoVehicleVehicleForSelectionDto>? = null
)
