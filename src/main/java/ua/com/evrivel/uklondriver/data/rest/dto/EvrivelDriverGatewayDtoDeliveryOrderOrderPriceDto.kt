/*
 * Carries a delivery order's price from JSON: an amount, its currency code and a surge multiplier,
 * each left null when missing.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderOrderPriceDto(
    @field:SerializedName("amount")
    val amount: Double? = null,
    @field:SerializedName("currency_code")
    val currencyCode: String? = null,
    @field:SerializedName("surge_multiplier")
    val surgeMultiplier: Double? = null
)
