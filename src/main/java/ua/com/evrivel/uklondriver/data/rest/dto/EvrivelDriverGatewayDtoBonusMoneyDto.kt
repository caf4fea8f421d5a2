package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * amount and currency are each nullable, so either may arrive without the other.
 */
data class EvrivelDriverGatewayDtoBonusMoneyDto(
    @JsonName("amount")
    val amount: Double? = null,
    @JsonName("currency")
    val currency: String? = null,
)
