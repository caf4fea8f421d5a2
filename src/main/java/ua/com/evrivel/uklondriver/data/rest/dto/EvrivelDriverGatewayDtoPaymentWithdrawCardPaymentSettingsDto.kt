package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * The three is*Required flags default to false, but the three withdraw flags default to null, so a
 * missing withdraw flag stays distinct from false.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawCardPaymentSettingsDto(
    @field:c_2("iban_country_code")
    val ibanCountryCode: IbanCountryCode? = null,
    @field:c_2("is_iban_required")
    val isIbanRequired: Boolean? = false,
    @field:c_2("is_inn_required")
    val isInnRequired: Boolean? = false,
    @field:c_2("is_first_and_last_name_required")
    val isFirstAndLastNameRequired: Boolean? = false,
    @field:c_2("is_manual_withdraw_allowed")
    val isManualWithdrawAllowed: Boolean? = null,
    @field:c_2("is_order_withdraw_allowed")
    val isOrderWithdrawAllowed: Boolean? = null,
    @field:c_2("is_active_for_order_withdraw")
    val isActiveForOrderWithdraw: Boolean? = null,
) {
    /**
     * UNSPECIFIED and UNKNOWN_DEFAULT_OPEN_API are separate constants with different strings; each
     * annotation string matches its value.
     */
    enum class IbanCountryCode(val value: String) {
        @c_2("unspecified")
        UNSPECIFIED("unspecified"),

        @c_2("uz")
        UZ("uz"),

        @c_2("ua")
        UA("ua"),

        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
