package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * declineReason defaults to null, so callers handle its absence.
 */
data class EvrivelDriverGatewayDtoOrderOfferTakingDeclinedDto(
    @field:c_2("decline_reason") val declineReason: DeclineReason? = null
) {
    /**
     * Each annotation string equals that constant's value; keep both in step. Here TIMEOUT is
     * "timeout", not "driver_timeout" as in the reject request.
     */
    enum class DeclineReason(val value: String) {
        @c_2("driver_reject")
        DRIVER_REJECT("driver_reject"),
        @c_2("driver_reject_optional_offer")
        DRIVER_REJECT_OPTIONAL_OFFER("driver_reject_optional_offer"),
        @c_2("timeout")
        TIMEOUT("timeout"),
        @c_2("order_canceled")
        ORDER_CANCELED("order_canceled"),
        @c_2("order_editing")
        ORDER_EDITING("order_editing"),
        @c_2("invalid_eta")
        INVALID_ETA("invalid_eta"),
        @c_2("invalid_conditions_version")
        INVALID_CONDITIONS_VERSION("invalid_conditions_version"),
        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
