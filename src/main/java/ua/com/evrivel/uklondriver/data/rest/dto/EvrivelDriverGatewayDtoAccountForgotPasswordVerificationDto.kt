package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both fields default to null, so an empty instance is allowed.
 */
data class EvrivelDriverGatewayDtoAccountForgotPasswordVerificationDto(
    @c_2("phone") val phone: String? = null,
    @c_2("verification_code") val verificationCode: String? = null,
)
