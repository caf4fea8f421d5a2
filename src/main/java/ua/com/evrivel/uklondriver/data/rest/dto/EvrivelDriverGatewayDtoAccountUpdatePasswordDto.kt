package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * All three fields may be null; nothing here requires them set.
 */
data class EvrivelDriverGatewayDtoAccountUpdatePasswordDto(
    @c_2("phone") val phone: String? = null,
    @c_2("verification_code") val verificationCode: String? = null,
    @c_2("new_password") val newPassword: String? = null,
)
