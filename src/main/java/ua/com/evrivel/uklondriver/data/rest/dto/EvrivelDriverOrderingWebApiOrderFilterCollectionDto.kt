/*
 * Groups a list of order filters with a single fast search filter; Gson fills both from JSON, and
 * an absent key leaves it null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiOrderFilterCollectionDto(
    @SerializedName("order_filters")
    val orderFilters: List<EvrivelDriverOrderingWebApiOrderFilterDto>? = null,
    @SerializedName("fast_search_filter")
    val fastSearchFilter: EvrivelDriverOrderingWebApiFastSearchFilterDto? = null,
)
