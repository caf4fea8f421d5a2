/*
 * Card withdrawal settings from the gateway: the IBAN country, which payee details are required,
 * and whether manual or order withdrawal is allowed.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-arg constructor Gson can use: absent keys
 * leave the three required flags false and the rest null, while an explicit JSON null still yields
 * null.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawCardPaymentSettingsDto(
    @field:SerializedName("iban_country_code")
    val ibanCountryCode: IbanCountryCode? = null,
    @field:SerializedName("is_iban_required")
    val isIbanRequired: Boolean? = false,
    @field:SerializedName("is_inn_required")
    val isInnRequired: Boolean? = false,
    @field:SerializedName("is_first_and_last_name_required")
    val isFirstAndLastNameRequired: Boolean? = false,
    @field:SerializedName("is_manual_withdraw_allowed")
    val isManualWithdrawAllowed: Boolean? = null,
    @field:SerializedName("is_order_withdraw_allowed")
    val isOrderWithdrawAllowed: Boolean? = null,
    @field:SerializedName("is_active_for_order_withdraw")
    val isActiveForOrderWithdraw: Boolean? = null,
) {
    enum class IbanCountryCode(val value: String) {
        @SerializedName("unspecified")
        UNSPECIFIED("unspecified"),

        @SerializedName("uz")
        UZ("uz"),

        @SerializedName("ua")
        UA("ua"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
