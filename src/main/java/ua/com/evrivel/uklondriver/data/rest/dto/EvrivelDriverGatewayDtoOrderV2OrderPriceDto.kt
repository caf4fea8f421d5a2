package ua.com.evrivel.uklondriver.data.rest.dto

import serialization.JsonName

/**
 * Every field defaults to null independently, so amount can be present while currencyCode is null.
 */
data class EvrivelDriverGatewayDtoOrderV2OrderPriceDto(
    @field:JsonName("amount") val amount: Double? = null,
    @field:JsonName("currency_code") val currencyCode: String? = null,
    @field:JsonName("extra_cost") val extraCost: Double? = null,
    @field:JsonName("applied_cost_multiplier") val appliedCostMultiplier: Double? = null,
)
