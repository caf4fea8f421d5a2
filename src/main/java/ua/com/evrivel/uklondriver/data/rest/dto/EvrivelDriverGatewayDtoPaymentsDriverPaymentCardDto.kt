/*
 * Gson-mapped payment card of a driver: a truncated card number with active and valid flags.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Each field may be null.
 */
data class EvrivelDriverGatewayDtoPaymentsDriverPaymentCardDto(
    @SerializedName("pan_truncated")
    val panTruncated: String? = null,
    @SerializedName("active")
    val active: Boolean? = null,
    @SerializedName("valid")
    val valid: Boolean? = null,
)
