package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field defaults to null, so a partly filled command can be built. The amount is a
 * fractional Double here.
 */
data class EvrivelDriverGatewayDtoPaymentsTransferPaymentToCardCommandDto(
    @field:c_2("id")
    val id: String? = null,
    @field:c_2("amount")
    val amount: Double? = null,
    @field:c_2("currency")
    val currency: String? = null,
    @field:c_2("iban")
    val iban: String? = null,
    @field:c_2("inn")
    val inn: String? = null,
    @field:c_2("first_and_last_name")
    val firstAndLastName: String? = null,
)
