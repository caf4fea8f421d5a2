/*
 * Receives one page of planned commission items deserialized by Gson, with the has_more_items flag
 * beside them.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Either field stays null when its JSON key is missing.
 */
data class EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverPlannedCommissionDto(
    @SerializedName("has_more_items")
    val hasMoreItems: Boolean? = null,
    @SerializedName("items")
    val items: List<EvrivelDriverBonusDtoDriverPlannedCommissionDto>? = null
)
