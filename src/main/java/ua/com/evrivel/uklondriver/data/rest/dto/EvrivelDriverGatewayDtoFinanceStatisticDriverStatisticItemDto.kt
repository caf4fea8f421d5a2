/*
 * Describes one statistic entry as a typed category with its money amount, both null when absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticItemDto(
    @SerializedName("type") val type: Type? = null,
    @SerializedName("amount") val amount: EvrivelDriverGatewayDtoBonusMoneyDto? = null
) {
    enum class Type(val value: String) {
        @SerializedName("tips") TIPS("tips"),
        @SerializedName("bonus") BONUS("bonus"),
        @SerializedName("promotion") PROMOTION("promotion"),
        @SerializedName("compensation") COMPENSATION("compensation"),
        @SerializedName("bonus_guarantee") BONUS_GUARANTEE("bonus_guarantee"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
