/*
 * Gson-mapped result of a finished idle period on an order: why it ended, the idle time, the idle
 * and order costs, the payments and the decomposed price. Every field defaults to null, so callers
 * must check each one before use. The nested enum reads the completion reason from its snake_case
 * JSON string.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleCompletedDto(

    @SerializedName("completion_reason")
    val completionReason: CompletionReason? = null,

    @SerializedName("idle_time")
    val idleTime: Int? = null,

    @SerializedName("idle_cost")
    val idleCost: EvrivelDriverGatewayDtoPaymentsMoneyDto? = null,

    @SerializedName("order_cost")
    val orderCost: EvrivelDriverGatewayDtoPaymentsMoneyDto? = null,

    @SerializedName("payments")
    val payments: EvrivelDriverGatewayDtoOrderPaymentsOrderDriverPaymentsDto? = null,

    @SerializedName("decomposed_price")
    val decomposedPrice: EvrivelDriverGatewayOrderDecomposedPriceDto? = null

) {

    /**
     * Values: BY_DRIVER,DRIVER_IN_MOVE,NO_GPS,ORDER_CANCELED,ORDER_COMPLETED,ORDER_STATUS_CHANGED_TO_RUNNING,UNKNOWN_DEFAULT_OPEN_API
     */
    enum class CompletionReason(val value: String) {

        /**
         * Each constant's SerializedName and its value field hold the same string, so the JSON
         * form can be read back from value without going through Gson.
         */
        @SerializedName("by_driver")
        BY_DRIVER("by_driver"),

        @SerializedName("driver_in_move")
        DRIVER_IN_MOVE("driver_in_move"),

        @SerializedName("no_gps")
        NO_GPS("no_gps"),

        @SerializedName("order_canceled")
        ORDER_CANCELED("order_canceled"),

        @SerializedName("order_completed")
        ORDER_COMPLETED("order_completed"),

        @SerializedName("order_status_changed_to_running")
        ORDER_STATUS_CHANGED_TO_RUNNING("order_status_changed_to_running"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }

}
