package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * order taking declined
 *
 * @property declineReason order taking decline reason
 */

data class EvrivelDriverGatewayDtoOrderOrderTakingDeclinedDto(
    @c_2("decline_reason") val declineReason: DeclineReason? = null
) {
    /**
     * order declining reason
     *
     *
     * Values: TIMEOUT, ORDER_CANCELED, ORDER_EDITING, INVALID_OPERATION, INVALID_ETA, INVALID_CONDITIONS_VERSION, UNKNOWN_DEFAULT_OPEN_API
     */
    
    enum class DeclineReason(val value: kotlin.String) {
        /**
         * toString is not overridden here, so it yields the constant name, such as TIMEOUT, rather
         * than value. Each c_2 name equals its value string; keep both equal when adding a reason.
         */
        @c_2("timeout") TIMEOUT("timeout"),

        @c_2("order_canceled") ORDER_CANCELED("order_canceled"),

        @c_2("order_editing") ORDER_EDITING("order_editing"),

        @c_2("invalid_operation") INVALID_OPERATION("invalid_operation"),

        @c_2("invalid_eta") INVALID_ETA("invalid_eta"),

        @c_2("invalid_conditions_version") INVALID_CONDITIONS_VERSION("invalid_conditions_version"),

        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
