package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both fields default to null, so either may be absent.
 */
data class EvrivelDriverGatewayDtoMoneyAmountDto(
    @field:c_2("amount")
    val amount: Double? = null,
    @field:c_2("currency_code")
    val currencyCode: String? = null,
)
