/*
 * Fast-search filter state, filled by Gson: an enabled flag, the time it was enabled, nested
 * filter parts and a search coordinate, all nullable.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiFastSearchFilterDto(
    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null,

    @SerializedName("enabled_at")
    val enabledAt: Long? = null,

    @SerializedName("filter_parts")
    val filterParts: EvrivelDriverOrderingWebApiFastSearchFilterPartsDto? = null,

    @SerializedName("search_coordinate")
    val searchCoordinate: EvrivelDriverOrderingWebApiGeoCoordinateDto? = null,
)
