package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Both bounds are nullable; nothing here checks rangeFrom against rangeTo.
 */
data class EvrivelDriverServiceWebApiDtoSharedDtoKarmaRangeGroupDto(
    @field:JsonName("group_code")
    val groupCode: String? = null,
    @field:JsonName("range_from")
    val rangeFrom: Int? = null,
    @field:JsonName("range_to")
    val rangeTo: Int? = null,
)
