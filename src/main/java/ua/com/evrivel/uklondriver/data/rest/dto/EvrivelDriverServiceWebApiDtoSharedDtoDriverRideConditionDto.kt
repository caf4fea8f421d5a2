/*
 * Gson reads a ride condition's code and its active and readonly flags from JSON, and a missing
 * key leaves its property null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverServiceWebApiDtoSharedDtoDriverRideConditionDto(
    @field:SerializedName("code")
    val code: String? = null,
    @field:SerializedName("active")
    val active: Boolean? = null,
    @field:SerializedName("readonly")
    val readonly: Boolean? = null,
)
