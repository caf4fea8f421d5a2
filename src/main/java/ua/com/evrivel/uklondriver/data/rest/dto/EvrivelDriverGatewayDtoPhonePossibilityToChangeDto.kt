/*
 * Wraps one nullable is_possible flag as a Gson-mapped JSON object.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * A null value means the is_possible key was absent.
 */
data class EvrivelDriverGatewayDtoPhonePossibilityToChangeDto(
    @field:SerializedName("is_possible")
    val isPossible: Boolean? = null,
)
