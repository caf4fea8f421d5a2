/*
 * Gson-mapped money value: an amount as Double plus a currency code, each null when absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoMoneyAmountDto(
    @field:SerializedName("amount")
    val amount: Double? = null,
    @field:SerializedName("currency_code")
    val currencyCode: String? = null,
)
