package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Each field may be null independently, so check amount and currencyCode separately.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderOrderPriceDto(
    @field:c_2("amount")
    val amount: Double? = null,
    @field:c_2("currency_code")
    val currencyCode: String? = null,
    @field:c_2("surge_multiplier")
    val surgeMultiplier: Double? = null
)
