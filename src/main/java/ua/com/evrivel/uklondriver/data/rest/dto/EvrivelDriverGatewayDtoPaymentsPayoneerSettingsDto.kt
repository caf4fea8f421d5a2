package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every limit defaults to null. This class does not check transferAmountMin against
 * transferAmountMax or the per-day caps.
 */
data class EvrivelDriverGatewayDtoPaymentsPayoneerSettingsDto(
    @field:c_2("iban_country_code")
    val ibanCountryCode: IbanCountryCode? = null,
    @field:c_2("is_manual_withdraw_allowed")
    val isManualWithdrawAllowed: Boolean? = null,
    @field:c_2("is_order_withdraw_allowed")
    val isOrderWithdrawAllowed: Boolean? = null,
    @field:c_2("transfer_amount_min")
    val transferAmountMin: Double? = null,
    @field:c_2("transfer_amount_max")
    val transferAmountMax: Double? = null,
    @field:c_2("transfer_max_count_per_day")
    val transferMaxCountPerDay: Int? = null,
    @field:c_2("transfer_max_amount_per_day")
    val transferMaxAmountPerDay: Double? = null
) {
    /**
     * Each constant's value matches the string in its annotation. Keep the two the same when
     * adding a code.
     */
    enum class IbanCountryCode(val value: String) {
        @c_2("unspecified")
        UNSPECIFIED("unspecified"),

        @c_2("uz")
        UZ("uz"),

        @c_2("ua")
        UA("ua"),

        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
