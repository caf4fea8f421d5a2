package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Amount and currency code are independently nullable, so an amount may arrive without its
 * currency.
 */
data class EvrivelDriverGatewayDtoPaymentsMoneyDto(
    @c_2("amount")
    val amount: Double? = null,
    @c_2("currency_code")
    val currencyCode: String? = null
)
