package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * The distance part uses the variant without an is_enabled flag.
 */
data class EvrivelDriverOrderingWebApiFastSearchFilterPartsDto(
    @JsonName("distance")
    val distance: EvrivelDriverOrderingWebApiAlwaysEnabledDistanceFilterDto? = null,

    @JsonName("home")
    val home: EvrivelDriverGatewayDtoFilterHomeFilterDto? = null,
)
