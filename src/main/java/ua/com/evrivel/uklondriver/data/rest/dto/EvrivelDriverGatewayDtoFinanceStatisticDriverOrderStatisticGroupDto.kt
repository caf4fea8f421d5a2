package ua.com.evrivel.uklondriver.data.rest.dto

import n6.c_2

/**
 * Either list may be null, which differs from an empty list; total can hold several entries.
 */
data class EvrivelDriverGatewayDtoFinanceStatisticDriverOrderStatisticGroupDto(
    @c_2("items")
    val items: List<EvrivelDriverGatewayDtoFinanceStatisticDriverOrderStatisticItemDto>? =
        null,
    @c_2("total")
    val total: List<EvrivelDriverGatewayDtoBonusMoneyDto>? = null
)
