package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Nothing here ties the fields together: enabledAt or searchCoordinate may be null even when
 * isEnabled is true.
 */
data class EvrivelDriverOrderingWebApiFastSearchFilterDto(
    @JsonName("is_enabled")
    val isEnabled: Boolean? = null,

    @JsonName("enabled_at")
    val enabledAt: Long? = null,

    @JsonName("filter_parts")
    val filterParts: EvrivelDriverOrderingWebApiFastSearchFilterPartsDto? = null,

    @JsonName("search_coordinate")
    val searchCoordinate: EvrivelDriverOrderingWebApiGeoCoordinateDto? = null,
)
