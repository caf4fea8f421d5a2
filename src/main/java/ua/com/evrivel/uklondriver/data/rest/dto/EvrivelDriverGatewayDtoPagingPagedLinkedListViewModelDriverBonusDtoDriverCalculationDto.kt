/*
 * Gson-mapped page of driver bonus calculations, shaped like the chat page: a has_more_items flag
 * and an items list, both nullable.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationDto(
    @SerializedName("has_more_items") val hasMoreItems: Boolean? = null,
    @SerializedName("items") val items: List<EvrivelDriverBonusDtoDriverCalculationDto>? = null,
)
