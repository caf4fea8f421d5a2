/*
 * Carries per-region settings that Gson decodes from snake_case JSON keys, including a nested list
 * of range-group objects.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON leaves its value null.
 */
data class EvrivelDriverServiceWebApiDtoSharedDtoRegionalKarmaSettingsDto(
    @field:SerializedName("region_id")
    val regionId: Int? = null,

    @field:SerializedName("skip_orders_count")
    val skipOrdersCount: Int? = null,

    @field:SerializedName("limit_orders_count")
    val limitOrdersCount: Int? = null,

    @field:SerializedName("range_groups")
    val rangeGroups: List<EvrivelDriverServiceWebApiDtoSharedDtoKarmaRangeGroupDto>? = null,

    @field:SerializedName("active")
    val active: Boolean? = null,
)
