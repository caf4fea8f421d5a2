/*
 * Gson-mapped JSON body carrying a nullable enabled flag and a nested filter_parts object, both
 * defaulting to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoFilterFastSearchFilterRequestDto(
    @field:SerializedName("is_enabled")
    val isEnabled: Boolean? = null,
    @field:SerializedName("filter_parts")
    val filterParts: EvrivelDriverGatewayDtoFilterFastSearchFilterPartsRequestDto? = null
)
