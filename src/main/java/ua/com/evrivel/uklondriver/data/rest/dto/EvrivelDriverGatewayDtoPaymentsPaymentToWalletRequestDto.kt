package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both fields default to null, so an instance with neither amount nor currency can be built.
 */
data class EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto(
    @c_2("amount")
    val amount: Double? = null,
    @c_2("currency")
    val currency: String? = null
)
