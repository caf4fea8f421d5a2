/*
 * Carries the old password, the new one and its confirmation; unlike the other classes here, all
 * three are required non-null strings with no defaults.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoAccountChangePasswordDto(
    @field:SerializedName("old_password") val oldPassword: String,
    @field:SerializedName("password") val password: String,
    @field:SerializedName("confirm_password") val confirmPassword: String,
)
