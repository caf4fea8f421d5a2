/*
 * Gson-mapped JSON body of phone, verification_code and new_password, each nullable with a null
 * default, so a no-argument instance compiles.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoAccountUpdatePasswordDto(
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("verification_code") val verificationCode: String? = null,
    @SerializedName("new_password") val newPassword: String? = null,
)
