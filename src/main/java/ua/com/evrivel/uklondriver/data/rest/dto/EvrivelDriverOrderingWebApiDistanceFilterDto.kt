package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * A null isEnabled means the key was absent, which differs from an explicit false.
 */
data class EvrivelDriverOrderingWebApiDistanceFilterDto(
    @JsonName("max_distance_km")
    val maxDistanceKm: Double? = null,

    @JsonName("is_enabled")
    val isEnabled: Boolean? = null,
)
