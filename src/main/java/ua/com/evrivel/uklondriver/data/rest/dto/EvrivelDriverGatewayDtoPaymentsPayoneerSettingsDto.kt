/*
 * Holds withdrawal settings: the IBAN country, whether manual and order withdrawals are allowed,
 * and the limits on transfer amount and daily transfer count and total. Every field is nullable,
 * so an absent key leaves it null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentsPayoneerSettingsDto(
    @field:SerializedName("iban_country_code")
    val ibanCountryCode: IbanCountryCode? = null,
    @field:SerializedName("is_manual_withdraw_allowed")
    val isManualWithdrawAllowed: Boolean? = null,
    @field:SerializedName("is_order_withdraw_allowed")
    val isOrderWithdrawAllowed: Boolean? = null,
    @field:SerializedName("transfer_amount_min")
    val transferAmountMin: Double? = null,
    @field:SerializedName("transfer_amount_max")
    val transferAmountMax: Double? = null,
    @field:SerializedName("transfer_max_count_per_day")
    val transferMaxCountPerDay: Int? = null,
    @field:SerializedName("transfer_max_amount_per_day")
    val transferMaxAmountPerDay: Double? = null
) {
    enum class IbanCountryCode(val value: String) {
        @SerializedName("unspecified")
        UNSPECIFIED("unspecified"),

        @SerializedName("uz")
        UZ("uz"),

        @SerializedName("ua")
        UA("ua"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
