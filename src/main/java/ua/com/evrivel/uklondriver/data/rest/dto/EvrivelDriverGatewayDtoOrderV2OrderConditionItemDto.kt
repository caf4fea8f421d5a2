/*
 * Pairs a condition name with an optional free-text comment; absent keys stay null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderV2OrderConditionItemDto(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("comment") val comment: String? = null,
)
