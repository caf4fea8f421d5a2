/*
 * Holds one page of order history items with a cursor for the next page; Gson leaves each field
 * null when its key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoCursorLinkedListViewModelHistoryOrderV1Dto(
    @SerializedName("next_cursor")
    val nextCursor: Long? = null,
    @SerializedName("items")
    val items: List<EvrivelDriverGatewayDtoOrderV2HistoryOrderV2Dto>? = null
)
