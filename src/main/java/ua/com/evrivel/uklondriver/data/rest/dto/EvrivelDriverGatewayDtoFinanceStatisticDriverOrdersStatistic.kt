package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Profit and loss both default to null, so either may be absent.
 */
data class EvrivelDriverGatewayDtoFinanceStatisticDriverOrdersStatistic(
    @field:c_2("profit") val profit: EvrivelDriverGatewayDtoFinanceStatisticDriverOrderProfitStatisticGroupDto? = null,
    @field:c_2("loss") val loss: EvrivelDriverGatewayDtoFinanceStatisticDriverOrderLossStatisticGroupDto? = null
)
