package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

data class EvrivelDriverGatewayDtoFinanceStatisticDriverOrderStatisticItemDto(
    @field:c_2("type") val type: Type? = null,
    @field:c_2("amount") val amount: EvrivelDriverGatewayDtoBonusMoneyDto? = null,
) {
    /**
     * value matches the c_2 string on each constant. Renaming a constant leaves value unchanged.
     */
    enum class Type(
        val value: String,
    ) {
        @c_2("card") CARD("card"),
        @c_2("cash") CASH("cash"),
        @c_2("wallet") WALLET("wallet"),
        @c_2("fleet_cashless_withdrawal") FLEET_CASHLESS_WITHDRAWAL("fleet_cashless_withdrawal"),
        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
