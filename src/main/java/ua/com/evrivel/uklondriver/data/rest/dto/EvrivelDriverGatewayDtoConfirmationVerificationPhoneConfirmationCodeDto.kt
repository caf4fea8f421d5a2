package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Both fields default to null; the code is a String, so leading zeros survive.
 */
data class EvrivelDriverGatewayDtoConfirmationVerificationPhoneConfirmationCodeDto(

    @field:JsonName(value = "phone")
    val phone: String? = null,

    @field:JsonName(value = "confirmation_code")
    val confirmationCode: String? = null,

)
