/*
 * Carries an order's price as Gson reads it: amount, currency code, extra cost and applied cost
 * multiplier, each null when absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderV2OrderPriceDto(
    @field:SerializedName("amount") val amount: Double? = null,
    @field:SerializedName("currency_code") val currencyCode: String? = null,
    @field:SerializedName("extra_cost") val extraCost: Double? = null,
    @field:SerializedName("applied_cost_multiplier") val appliedCostMultiplier: Double? = null,
)
