package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

data class EvrivelDriverGatewayDtoOrderChangeOrderRequestStatusDto(
    @c_2("order_id")
    val orderId: String? = null,
    @c_2("request_id")
    val requestId: String? = null,
    @c_2("status")
    val status: Status? = null,
    @c_2("reject_reason")
    val rejectReason: RejectReason? = null,
) {
    /**
     * There is no toString override here, so toString gives the constant name (ACCEPTED), not the
     * wire value. Read value when the string is needed.
     */
    enum class Status(val value: String) {
        @c_2("accepted")
        ACCEPTED("accepted"),
        @c_2("processing")
        PROCESSING("processing"),
        @c_2("rejected")
        REJECTED("rejected"),
        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }

    /**
     * The same applies here: BY_DRIVER prints as BY_DRIVER, while its value is
     * order_change_request_rejected_by_driver.
     */
    enum class RejectReason(val value: String) {
        @c_2("order_change_request_rejected_by_driver")
        BY_DRIVER("order_change_request_rejected_by_driver"),
        @c_2("order_change_request_rejected_timeout")
        TIMEOUT("order_change_request_rejected_timeout"),
        @c_2("order_change_request_rejected_unknown_reason")
        UNKNOWN_REASON("order_change_request_rejected_unknown_reason"),
        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
