/*
 * Holds the withdraw-to-card settings that Gson reads from JSON, mapping each snake_case key to a
 * property through @SerializedName. Every property is nullable. The three is_*_required flags
 * default to false, while the rest default to null when the key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentWithdrawToCardSettingsV2Dto(
    @SerializedName("iban_country_code")
    val ibanCountryCode: IbanCountryCode? = null,

    @SerializedName("is_iban_required")
    val isIbanRequired: Boolean? = false,

    @SerializedName("is_inn_required")
    val isInnRequired: Boolean? = false,

    @SerializedName("is_first_and_last_name_required")
    val isFirstAndLastNameRequired: Boolean? = false,

    @SerializedName("is_manual_withdraw_allowed")
    val isManualWithdrawAllowed: Boolean? = null,

    @SerializedName("is_order_withdraw_allowed")
    val isOrderWithdrawAllowed: Boolean? = null,

    @SerializedName("transfer_amount_min")
    val transferAmountMin: Double? = null,

    @SerializedName("transfer_amount_max")
    val transferAmountMax: Double? = null,

    @SerializedName("transfer_max_count_per_day")
    val transferMaxCountPerDay: Int? = null,

    @SerializedName("transfer_max_amount_per_day")
    val transferMaxAmountPerDay: Double? = null,
) {
    enum class IbanCountryCode(val value: String) {
        @SerializedName("unspecified") UNSPECIFIED("unspecified"),

        @SerializedName("uz") UZ("uz"),

        @SerializedName("ua") UA("ua"),

        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
