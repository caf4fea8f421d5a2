package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Request form of the ride condition: code and active only, no readonly.
 */
data class EvrivelDriverServiceWebApiDtoSharedDtoDriverRideConditionRequestDto(
    @field:JsonName("code")
    val code: String? = null,
    @field:JsonName("active")
    val active: Boolean? = null,
)
