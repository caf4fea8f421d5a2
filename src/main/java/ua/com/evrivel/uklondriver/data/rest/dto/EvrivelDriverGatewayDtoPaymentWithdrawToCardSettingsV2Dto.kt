package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Required flags default to false, so an absent one reads as not required. Allowed flags and
 * transfer limits default to null, so callers must treat them as unset rather than as false or
 * zero.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawToCardSettingsV2Dto(
    @c_2("iban_country_code")
    val ibanCountryCode: IbanCountryCode? = null,

    @c_2("is_iban_required")
    val isIbanRequired: Boolean? = false,

    @c_2("is_inn_required")
    val isInnRequired: Boolean? = false,

    @c_2("is_first_and_last_name_required")
    val isFirstAndLastNameRequired: Boolean? = false,

    @c_2("is_manual_withdraw_allowed")
    val isManualWithdrawAllowed: Boolean? = null,

    @c_2("is_order_withdraw_allowed")
    val isOrderWithdrawAllowed: Boolean? = null,

    @c_2("transfer_amount_min")
    val transferAmountMin: Double? = null,

    @c_2("transfer_amount_max")
    val transferAmountMax: Double? = null,

    @c_2("transfer_max_count_per_day")
    val transferMaxCountPerDay: Int? = null,

    @c_2("transfer_max_amount_per_day")
    val transferMaxAmountPerDay: Double? = null,
) {
    /**
     * Each constant's value string matches its annotation string, so the two cannot drift apart.
     */
    enum class IbanCountryCode(val value: String) {
        @c_2("unspecified") UNSPECIFIED("unspecified"),

        @c_2("uz") UZ("uz"),

        @c_2("ua") UA("ua"),

        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
