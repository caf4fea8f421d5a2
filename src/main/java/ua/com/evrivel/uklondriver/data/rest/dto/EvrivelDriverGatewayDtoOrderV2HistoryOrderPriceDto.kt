package ua.com.evrivel.uklondriver.data.rest.dto

import n6.c_2

/**
 * amount and currencyCode are nullable independently, so one may arrive without the other.
 */
data class EvrivelDriverGatewayDtoOrderV2HistoryOrderPriceDto(
    @c_2("amount")
    val amount: Double? = null,
    @c_2("currency_code")
    val currencyCode: String? = null
)
