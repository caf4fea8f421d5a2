/*
 * Gson maps a product's JSON object onto these properties by their @SerializedName keys and parses
 * the nested condition object into its own DTO.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null.
 */
data class EvrivelDriverServiceWebApiDtoSharedDtoDriverProductDto(
    @field:SerializedName("code")
    val code: String? = null,
    @field:SerializedName("condition")
    val condition: EvrivelDriverServiceWebApiDtoSharedDtoProductConditionDto? = null,
    @field:SerializedName("readonly")
    val readonly: Boolean? = null,
    @field:SerializedName("disabled")
    val disabled: Boolean? = null,
    @field:SerializedName("active")
    val active: Boolean? = null,
)
