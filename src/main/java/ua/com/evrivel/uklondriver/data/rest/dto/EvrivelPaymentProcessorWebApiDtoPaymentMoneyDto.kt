package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Amount and currency are independently nullable, so either may arrive without the other.
 */
data class EvrivelPaymentProcessorWebApiDtoPaymentMoneyDto(
    @c_2("amount")
    val amount: Double? = null,
    @c_2("currency")
    val currency: String? = null,
)
