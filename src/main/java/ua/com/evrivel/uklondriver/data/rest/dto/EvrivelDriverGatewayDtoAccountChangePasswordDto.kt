package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * All three fields are required, non-null and have no defaults.
 */
data class EvrivelDriverGatewayDtoAccountChangePasswordDto(
    @field:c_2("old_password") val oldPassword: String,
    @field:c_2("password") val password: String,
    @field:c_2("confirm_password") val confirmPassword: String,
)
