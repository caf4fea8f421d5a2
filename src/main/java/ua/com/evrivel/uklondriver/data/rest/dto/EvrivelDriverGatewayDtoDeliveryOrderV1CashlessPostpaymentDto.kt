package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field defaults to null, so an instance can be built with none of them set.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderV1CashlessPostpaymentDto(
    @field:c_2("merchant_id") val merchantId: String? = null,
    @field:c_2("state") val state: State? = null,
    @field:c_2("payment_url") val paymentUrl: String? = null,
) {

    /**
     * Each constant's value repeats its c_2 name; keep both equal when adding a state.
     */
    enum class State(val value: String) {

        @c_2("unspecified")
        UNSPECIFIED("unspecified"),

        @c_2("initialized")
        INITIALIZED("initialized"),

        @c_2("waiting_for_payment")
        WAITING_FOR_PAYMENT("waiting_for_payment"),

        @c_2("payment_rejected")
        PAYMENT_REJECTED("payment_rejected"),

        @c_2("approved")
        APPROVED("approved"),

        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),

    }

}
