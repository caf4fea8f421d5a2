/*
 * Gson-mapped JSON body holding a required phone and an optional recaptcha_token, null by default.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoAccountForgotPasswordDto(
    @SerializedName("phone") val phone: String,
    @SerializedName("recaptcha_token") val recaptchaToken: String? = null,
)
