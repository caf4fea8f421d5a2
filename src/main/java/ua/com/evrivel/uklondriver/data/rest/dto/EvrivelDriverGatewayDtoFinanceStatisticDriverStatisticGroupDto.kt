package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * An absent list stays null, not empty; callers must treat both alike.
 */
data class EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticGroupDto(
    @JsonName("items") val items: List<EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticItemDto>? = null,
    @JsonName("total") val total: List<EvrivelDriverGatewayDtoBonusMoneyDto>? = null
)
