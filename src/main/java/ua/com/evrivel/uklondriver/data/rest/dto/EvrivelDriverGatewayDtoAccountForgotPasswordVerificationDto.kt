/*
 * Gson-mapped JSON pair of phone and verification_code, both nullable, so either key may be
 * absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoAccountForgotPasswordVerificationDto(
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("verification_code") val verificationCode: String? = null,
)
