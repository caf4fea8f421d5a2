/*
 * Request form of a ride condition, carrying only code and active; by default Gson leaves null
 * properties out of the written JSON.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverServiceWebApiDtoSharedDtoDriverRideConditionRequestDto(
    @field:SerializedName("code")
    val code: String? = null,
    @field:SerializedName("active")
    val active: Boolean? = null,
)
