/*
 * One loss entry, a type and a money amount, each null when Gson finds no key.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoFinanceStatisticDriverOrderLossStatisticItemDto(
    @field:SerializedName("type") val type: Type? = null,
    @field:SerializedName("amount") val amount: EvrivelDriverGatewayDtoBonusMoneyDto? = null,
) {
    enum class Type(
        val value: String,
    ) {
        /**
         * Each value repeats the string given to SerializedName, so change both together.
         */
        @SerializedName("wallet") WALLET("wallet"),
        /**
         * Gson reads a type string matching no SerializedName as null, not as this constant.
         */
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
