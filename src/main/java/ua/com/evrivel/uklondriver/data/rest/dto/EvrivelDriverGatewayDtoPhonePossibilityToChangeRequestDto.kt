/*
 * Wraps one phone string as a Gson-mapped JSON object.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * The phone string is passed as given, with no format check.
 */
data class EvrivelDriverGatewayDtoPhonePossibilityToChangeRequestDto(
    @field:SerializedName("phone")
    val phone: String? = null,
)
