/*
 * Gson body pairing a phone number with its confirmation code; a missing key leaves that field
 * null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoConfirmationVerificationPhoneConfirmationCodeDto(

    @field:SerializedName(value = "phone")
    val phone: String? = null,

    @field:SerializedName(value = "confirmation_code")
    val confirmationCode: String? = null,

)
