package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * order taking declined
 *
 * @property declineReason order taking decline reason
 */

data class EvrivelDriverGatewayDtoOrderOrderTakingDeclinedDto(
    @SerializedName("decline_reason") val declineReason: DeclineReason? = null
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
         * than value. Each SerializedName name equals its value string; keep both equal when adding a reason.
         */
        @SerializedName("timeout") TIMEOUT("timeout"),

        @SerializedName("order_canceled") ORDER_CANCELED("order_canceled"),

        @SerializedName("order_editing") ORDER_EDITING("order_editing"),

        @SerializedName("invalid_operation") INVALID_OPERATION("invalid_operation"),

        @SerializedName("invalid_eta") INVALID_ETA("invalid_eta"),

        @SerializedName("invalid_conditions_version") INVALID_CONDITIONS_VERSION("invalid_conditions_version"),

        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
