/*
 * Holds a driver registration payload whose properties Gson maps to and from snake_case JSON keys.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default; only city is numeric.
 */
data class EvrivelDriverGatewayDtoMeRegistrationDto(
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("license") val license: String? = null,
    @SerializedName("city") val city: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("password") val password: String? = null
)
