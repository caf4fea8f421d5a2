package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both lists default to null, so a missing field stays null rather than empty. total is a list of
 * money values, not one sum.
 */
data class EvrivelDriverGatewayDtoFinanceStatisticDriverOrderLossStatisticGroupDto(
    @field:c_2("items") val items: List<EvrivelDriverGatewayDtoFinanceStatisticDriverOrderLossStatisticItemDto>? = null,
    @field:c_2("total") val total: List<EvrivelDriverGatewayDtoBonusMoneyDto>? = null,
)
