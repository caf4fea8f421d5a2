/*
 * One profit entry pairing a payment type with a money amount; Gson fills both from JSON and
 * leaves either null when its key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoFinanceStatisticDriverOrderStatisticItemDto(
    @field:SerializedName("type") val type: Type? = null,
    @field:SerializedName("amount") val amount: EvrivelDriverGatewayDtoBonusMoneyDto? = null,
) {
    /**
     * value matches the SerializedName string on each constant. Renaming a constant leaves value unchanged.
     */
    enum class Type(
        val value: String,
    ) {
        @SerializedName("card") CARD("card"),
        @SerializedName("cash") CASH("cash"),
        @SerializedName("wallet") WALLET("wallet"),
        @SerializedName("fleet_cashless_withdrawal") FLEET_CASHLESS_WITHDRAWAL("fleet_cashless_withdrawal"),
        /**
         * Gson resolves type by the SerializedName strings, so an unlisted string yields null, not
         * this constant.
         */
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
