package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * An absent active or readonly key gives null, not false.
 */
data class EvrivelDriverServiceWebApiDtoSharedDtoDriverRideConditionDto(
    @field:JsonName("code")
    val code: String? = null,
    @field:JsonName("active")
    val active: Boolean? = null,
    @field:JsonName("readonly")
    val readonly: Boolean? = null,
)
