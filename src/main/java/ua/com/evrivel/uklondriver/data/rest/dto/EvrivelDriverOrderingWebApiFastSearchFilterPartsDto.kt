/*
 * Groups the fast search's distance part, which has no enabled flag, with its home part; either
 * may be missing.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiFastSearchFilterPartsDto(
    @SerializedName("distance")
    val distance: EvrivelDriverOrderingWebApiAlwaysEnabledDistanceFilterDto? = null,

    @SerializedName("home")
    val home: EvrivelDriverGatewayDtoFilterHomeFilterDto? = null,
)
