/*
 * Holds a phone number with two confirmation codes, current and new, which Gson reads and writes
 * under snake_case keys; every property defaults to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverServiceWebApiDtoSharedDtoPhoneDoubleConfirmationDto(
    @field:SerializedName("phone")
    val phone: String? = null,
    @field:SerializedName("current_confirmation_code")
    val currentConfirmationCode: String? = null,
    @field:SerializedName("new_confirmation_code")
    val newConfirmationCode: String? = null,
)
