/*
 * Gson-mapped price as an optional amount and currency code, read from the amount and
 * currency_code keys.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderV2HistoryOrderPriceDto(
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("currency_code")
    val currencyCode: String? = null
)
