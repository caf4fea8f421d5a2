/*
 * Receives one page of bonus calculation items deserialized by Gson, with a flag for whether more
 * items remain.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationV2Dto(
    @SerializedName("has_more_items")
    val hasMoreItems: Boolean? = null,
    @SerializedName("items")
    val items: List<EvrivelDriverBonusDtoDriverCalculationV2Dto>? = null
)
