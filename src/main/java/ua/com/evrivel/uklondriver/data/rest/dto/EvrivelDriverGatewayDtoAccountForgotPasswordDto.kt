package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Only phone lacks a default; recaptchaToken may be left null.
 */
data class EvrivelDriverGatewayDtoAccountForgotPasswordDto(
    @c_2("phone") val phone: String,
    @c_2("recaptcha_token") val recaptchaToken: String? = null,
)
