package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Every field defaults to null, so a response missing a key still deserializes.
 */
data class EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticDto(
    @JsonName("profit") val profit: EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticGroupDto? = null,
    @JsonName("loss") val loss: EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticGroupDto? = null,
    @JsonName("orders") val orders: EvrivelDriverGatewayDtoFinanceStatisticDriverOrdersStatistic? = null
)
