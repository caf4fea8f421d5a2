package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Either amount may be missing and is then null.
 */
data class EvrivelDriverGatewayDtoFinanceStatisticEvrivelCommissionDto(
    @JsonName("current") val current: EvrivelDriverGatewayDtoBonusMoneyDto? = null,
    @JsonName("discount") val discount: EvrivelDriverGatewayDtoBonusMoneyDto? = null
)
