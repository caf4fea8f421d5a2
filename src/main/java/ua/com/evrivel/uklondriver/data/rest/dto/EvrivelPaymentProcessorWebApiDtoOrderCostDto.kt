package ua.com.evrivel.uklondriver.data.rest.dto

import n6.c_2

/**
 * cost is nullable, so an entry can carry an id but no cost.
 */
data class EvrivelPaymentProcessorWebApiDtoOrderCostDto(
    @c_2("id")
    val id: String? = null,
    @c_2("cost")
    val cost: EvrivelPaymentProcessorWebApiDtoPaymentMoneyDto? = null
)
