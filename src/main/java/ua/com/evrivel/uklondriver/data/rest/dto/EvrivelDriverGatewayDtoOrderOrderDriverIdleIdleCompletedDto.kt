package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field defaults to null, and a null completionReason is a separate state from
 * UNKNOWN_DEFAULT_OPEN_API.
 */
data class EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleCompletedDto(

    @c_2("completion_reason")
    val completionReason: CompletionReason? = null,

    @c_2("idle_time")
    val idleTime: Int? = null,

    @c_2("idle_cost")
    val idleCost: EvrivelDriverGatewayDtoPaymentsMoneyDto? = null,

    @c_2("order_cost")
    val orderCost: EvrivelDriverGatewayDtoPaymentsMoneyDto? = null,

    @c_2("payments")
    val payments: EvrivelDriverGatewayDtoOrderPaymentsOrderDriverPaymentsDto? = null,

    @c_2("decomposed_price")
    val decomposedPrice: EvrivelDriverGatewayOrderDecomposedPriceDto? = null

) {

    /**
     * Values: BY_DRIVER,DRIVER_IN_MOVE,NO_GPS,ORDER_CANCELED,ORDER_COMPLETED,ORDER_STATUS_CHANGED_TO_RUNNING,UNKNOWN_DEFAULT_OPEN_API
     */
    enum class CompletionReason(val value: String) {

        /**
         * Each value string is the constant name in lower case, and the annotation repeats it;
         * keep all three in step when adding a reason.
         */
        @c_2("by_driver")
        BY_DRIVER("by_driver"),

        @c_2("driver_in_move")
        DRIVER_IN_MOVE("driver_in_move"),

        @c_2("no_gps")
        NO_GPS("no_gps"),

        @c_2("order_canceled")
        ORDER_CANCELED("order_canceled"),

        @c_2("order_completed")
        ORDER_COMPLETED("order_completed"),

        @c_2("order_status_changed_to_running")
        ORDER_STATUS_CHANGED_TO_RUNNING("order_status_changed_to_running"),

        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }

}
