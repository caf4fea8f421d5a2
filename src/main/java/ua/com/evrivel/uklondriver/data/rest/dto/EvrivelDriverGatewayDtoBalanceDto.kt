package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * amount is a Double, so summed balances can carry binary rounding error.
 */
data class EvrivelDriverGatewayDtoBalanceDto(
    @JsonName("amount")
    val amount: Double? = null,
    @JsonName("currency")
    val currency: String? = null,
)
