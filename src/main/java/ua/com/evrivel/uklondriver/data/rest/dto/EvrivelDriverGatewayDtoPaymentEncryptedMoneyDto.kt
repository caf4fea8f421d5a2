package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * All three fields default to null, so callers must handle missing values.
 */
data class EvrivelDriverGatewayDtoPaymentEncryptedMoneyDto(
    @field:c_2("amount")
    val amount: Double? = null,
    @field:c_2("encrypted_amount")
    val encryptedAmount: String? = null,
    @field:c_2("currency")
    val currency: String? = null
)
