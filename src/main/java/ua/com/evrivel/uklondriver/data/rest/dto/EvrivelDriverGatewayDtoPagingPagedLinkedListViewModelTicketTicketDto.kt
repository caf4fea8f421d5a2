/*
 * Receives one page of ticket items deserialized by Gson, plus the has_more_items flag, both null
 * when absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelTicketTicketDto(
    @SerializedName("has_more_items")
    val hasMoreItems: Boolean? = null,
    @SerializedName("items")
    val items: List<EvrivelDriverGatewayDtoTicketTicketDto>? = null
)
