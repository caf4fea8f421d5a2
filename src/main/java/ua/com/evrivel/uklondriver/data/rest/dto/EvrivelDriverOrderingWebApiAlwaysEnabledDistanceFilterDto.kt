package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Has no is_enabled key, unlike EvrivelDriverOrderingWebApiDistanceFilterDto; only the limit is
 * carried.
 */
data class EvrivelDriverOrderingWebApiAlwaysEnabledDistanceFilterDto(
    @SerializedName("max_distance_km")
    val maxDistanceKm: Double? = null
)
