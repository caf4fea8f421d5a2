/*
 * Gson-mapped request body that binds a payment card by its number, with optional expiry and
 * confirmation code.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Only pan has no default; the other fields start as null.
 */
data class EvrivelDriverGatewayDtoPaymentsBindPaymentCardWithoutCvvCommandV2Dto(
    @SerializedName("pan")
    val pan: String,
    @SerializedName("exp_year")
    val expYear: Int? = null,
    @SerializedName("exp_month")
    val expMonth: Int? = null,
    @SerializedName("confirmation_code")
    val confirmationCode: String? = null,
)
