package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * amount and encryptedAmount are separate nullable fields, and either may be null.
 */
data class EvrivelDriverGatewayDtoEncryptedMoneyDto(
    @field:c_2("amount") val amount: Double? = null,
    @field:c_2("encrypted_amount") val encryptedAmount: String? = null,
    @field:c_2("currency_code") val currencyCode: String? = null
)
