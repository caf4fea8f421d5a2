/*
 * Holds an amount and a currency string, and Gson leaves either null when its key is missing.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelPaymentProcessorWebApiDtoPaymentMoneyDto(
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("currency")
    val currency: String? = null,
)
