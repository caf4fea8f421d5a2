/*
 * Holds a nullable code and value string pair read from JSON.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its field null.
 */
data class EvrivelDriverServiceWebApiDtoSharedDtoProductConditionDto(
    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("value")
    val value: String? = null,
)
