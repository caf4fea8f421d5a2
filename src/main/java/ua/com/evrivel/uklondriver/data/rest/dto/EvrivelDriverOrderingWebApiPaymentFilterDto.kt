/*
 * Gson-mapped payment filter pairing a list of payment types with an enabled flag; both are
 * nullable.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiPaymentFilterDto(
    @SerializedName("payment_types") val paymentTypes: List<EvrivelDriverOrderingWebApiPaymentFilterTypeDto>? = null,
    @SerializedName("is_enabled") val isEnabled: Boolean? = null
)
