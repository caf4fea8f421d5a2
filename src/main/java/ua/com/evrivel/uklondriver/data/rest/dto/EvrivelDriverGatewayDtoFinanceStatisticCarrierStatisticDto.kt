package ua.com.evrivel.uklondriver.data.rest.dto

import annotations.JsonName

/**
 * Missing keys leave fields null instead of failing; profit and loss share one group type.
 */
data class EvrivelDriverGatewayDtoFinanceStatisticCarrierStatisticDto(
    @field:JsonName("profit")
    val profit: EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticGroupDto? = null,
    @field:JsonName("loss")
    val loss: EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticGroupDto? = null,
    @field:JsonName("orders")
    val orders: EvrivelDriverGatewayDtoFinanceStatisticDriverOrdersStatistic? = null,
    @field:JsonName("evrivel_commission")
    val evrivelCommission: EvrivelDriverGatewayDtoFinanceStatisticEvrivelCommissionDto? = null
)
