package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field defaults to null, so a partly filled profile is valid.
 */
data class EvrivelDriverGatewayDtoMeMeProfileDto(
    @field:c_2("uid")
    val uid: String? = null,
    @field:c_2("first_name")
    val firstName: String? = null,
    @field:c_2("last_name")
    val lastName: String? = null,
    @field:c_2("phone")
    val phone: String? = null,
    @field:c_2("email")
    val email: String? = null
)
