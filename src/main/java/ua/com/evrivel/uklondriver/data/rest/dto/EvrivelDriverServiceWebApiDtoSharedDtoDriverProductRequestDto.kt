package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Omits the readonly and disabled flags that the product response type has.
 */
data class EvrivelDriverServiceWebApiDtoSharedDtoDriverProductRequestDto(
    @field:JsonName("code")
    val code: String? = null,
    @field:JsonName("condition")
    val condition: EvrivelDriverServiceWebApiDtoSharedDtoProductConditionDto? = null,
    @field:JsonName("active")
    val active: Boolean? = null,
)
