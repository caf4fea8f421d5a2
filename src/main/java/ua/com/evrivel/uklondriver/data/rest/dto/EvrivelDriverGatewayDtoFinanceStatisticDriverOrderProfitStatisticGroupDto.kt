package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Items use the shared order item DTO, not the loss item class.
 */
data class EvrivelDriverGatewayDtoFinanceStatisticDriverOrderProfitStatisticGroupDto(
    @field:c_2("items") val items: List<EvrivelDriverGatewayDtoFinanceStatisticDriverOrderStatisticItemDto>? = null,
    @field:c_2("total") val total: List<EvrivelDriverGatewayDtoBonusMoneyDto>? = null
)
