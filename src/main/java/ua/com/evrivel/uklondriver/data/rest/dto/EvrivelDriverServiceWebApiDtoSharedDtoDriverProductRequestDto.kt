/*
 * Request body for a product: Gson writes code, nested condition and active under their
 * @SerializedName keys, and by default leaves out any property that is null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverServiceWebApiDtoSharedDtoDriverProductRequestDto(
    @field:SerializedName("code")
    val code: String? = null,
    @field:SerializedName("condition")
    val condition: EvrivelDriverServiceWebApiDtoSharedDtoProductConditionDto? = null,
    @field:SerializedName("active")
    val active: Boolean? = null,
)
