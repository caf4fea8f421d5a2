package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Every field is nullable with a null default, so an instance can carry any subset of these
 * values.
 */
data class EvrivelDriverGatewayDtoMeRegistrationDto(
    @JsonName("phone") val phone: String? = null,
    @JsonName("email") val email: String? = null,
    @JsonName("first_name") val firstName: String? = null,
    @JsonName("last_name") val lastName: String? = null,
    @JsonName("license") val license: String? = null,
    @JsonName("city") val city: Int? = null,
    @JsonName("code") val code: String? = null,
    @JsonName("password") val password: String? = null
)
