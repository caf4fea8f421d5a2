/*
 * Pairs an amount, as a Double, with a currency_code string, and both may be null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentsMoneyDto(
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("currency_code")
    val currencyCode: String? = null
)
