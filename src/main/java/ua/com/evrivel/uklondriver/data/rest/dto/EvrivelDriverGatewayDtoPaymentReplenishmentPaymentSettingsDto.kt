package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both bounds may be null, and nothing here checks that amountMin does not exceed amountMax.
 */
data class EvrivelDriverGatewayDtoPaymentReplenishmentPaymentSettingsDto(
    @field:c_2("amount_min")
    val amountMin: Double? = null,
    @field:c_2("amount_max")
    val amountMax: Double? = null,
)
