/*
 * Gson fills a group code and its two integer bounds from the snake_case keys group_code,
 * range_from and range_to, and absent keys stay null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverServiceWebApiDtoSharedDtoKarmaRangeGroupDto(
    @field:SerializedName("group_code")
    val groupCode: String? = null,
    @field:SerializedName("range_from")
    val rangeFrom: Int? = null,
    @field:SerializedName("range_to")
    val rangeTo: Int? = null,
)
