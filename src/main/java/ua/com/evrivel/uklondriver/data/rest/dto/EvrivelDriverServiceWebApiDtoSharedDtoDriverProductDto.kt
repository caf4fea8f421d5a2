package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Fields default to null, so a missing JSON key reads as null rather than false.
 */
data class EvrivelDriverServiceWebApiDtoSharedDtoDriverProductDto(
    @field:JsonName("code")
    val code: String? = null,
    @field:JsonName("condition")
    val condition: EvrivelDriverServiceWebApiDtoSharedDtoProductConditionDto? = null,
    @field:JsonName("readonly")
    val readonly: Boolean? = null,
    @field:JsonName("disabled")
    val disabled: Boolean? = null,
    @field:JsonName("active")
    val active: Boolean? = null,
)
