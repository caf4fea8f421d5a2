package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

data class EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticItemDto(
    @JsonName("type") val type: Type? = null,
    @JsonName("amount") val amount: EvrivelDriverGatewayDtoBonusMoneyDto? = null
) {
    enum class Type(val value: String) {
        @JsonName("tips") TIPS("tips"),
        @JsonName("bonus") BONUS("bonus"),
        @JsonName("promotion") PROMOTION("promotion"),
        @JsonName("compensation") COMPENSATION("compensation"),
        @JsonName("bonus_guarantee") BONUS_GUARANTEE("bonus_guarantee"),
        @JsonName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
