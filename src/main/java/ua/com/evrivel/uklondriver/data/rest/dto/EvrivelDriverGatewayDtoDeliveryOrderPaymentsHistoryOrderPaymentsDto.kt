package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Differs from the payments variant only in the type of cashAmount.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderPaymentsHistoryOrderPaymentsDto(
    @field:c_2("cash_amount")
    val cashAmount: EvrivelDriverGatewayDtoEncryptedMoneyDto? = null,
    @field:c_2("fee_type")
    val feeType: FeeType? = null
) {
    /**
     * Distinct from the other FeeType; convert between them by value.
     */
    enum class FeeType(val value: String) {
        @c_2("unspecified") UNSPECIFIED("unspecified"),
        @c_2("cash") CASH("cash"),
        @c_2("cashless") CASHLESS("cashless"),
        @c_2("mixed") MIXED("mixed"),
        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
