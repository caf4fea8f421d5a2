/*
 * Receives ride condition items from the JSON key items via Gson, with no has_more_items flag to
 * signal further pages.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverServiceDtoDriverRideConditionDto(
    @SerializedName("items")
    val items: List<EvrivelDriverServiceWebApiDtoSharedDtoDriverRideConditionDto>? = null
)
