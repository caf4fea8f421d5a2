package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Has no is_enabled key, unlike EvrivelDriverOrderingWebApiDistanceFilterDto; only the limit is
 * carried.
 */
data class EvrivelDriverOrderingWebApiAlwaysEnabledDistanceFilterDto(
    @JsonName("max_distance_km")
    val maxDistanceKm: Double? = null
)
