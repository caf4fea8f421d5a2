package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

data class EvrivelDriverGatewayDtoFinanceStatisticDriverOrderLossStatisticItemDto(
    @field:c_2("type") val type: Type? = null,
    @field:c_2("amount") val amount: EvrivelDriverGatewayDtoBonusMoneyDto? = null,
) {
    /**
     * Only WALLET is a real source here. The profit item Type also has card, cash and fleet
     * withdrawal.
     */
    enum class Type(
        val value: String,
    ) {
        /**
         * Each value repeats the string given to c_2, so change both together.
         */
        @c_2("wallet") WALLET("wallet"),
        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
