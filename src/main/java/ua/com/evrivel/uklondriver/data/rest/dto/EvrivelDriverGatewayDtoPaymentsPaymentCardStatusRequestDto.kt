package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Unlike the other DTOs here, the card number is non-null with no default, so every request must
 * supply one.
 */
data class EvrivelDriverGatewayDtoPaymentsPaymentCardStatusRequestDto(
    @c_2("card_number")
    val cardNumber: String
)
