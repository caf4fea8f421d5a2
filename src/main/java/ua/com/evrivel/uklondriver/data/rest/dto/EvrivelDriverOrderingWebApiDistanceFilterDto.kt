/*
 * Distance limit in kilometres with a separate enabled flag; either one is null when its key is
 * absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiDistanceFilterDto(
    @SerializedName("max_distance_km")
    val maxDistanceKm: Double? = null,

    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null,
)
