/*
 * Describes a change request on an order: the order id, the request id, a status and a reject
 * reason, each nullable. Both nested enums rely only on @SerializedName for Gson. Unlike the
 * top-level enums here, they have no toString, decode or encode, so their string form is the
 * constant name, not value.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderChangeOrderRequestStatusDto(
    @SerializedName("order_id")
    val orderId: String? = null,
    @SerializedName("request_id")
    val requestId: String? = null,
    @SerializedName("status")
    val status: Status? = null,
    @SerializedName("reject_reason")
    val rejectReason: RejectReason? = null,
) {
    /**
     * This code maps no unlisted status string to UNKNOWN_DEFAULT_OPEN_API. Gson's default enum
     * handling leaves such a field null.
     */
    enum class Status(val value: String) {
        @SerializedName("accepted")
        ACCEPTED("accepted"),
        @SerializedName("processing")
        PROCESSING("processing"),
        @SerializedName("rejected")
        REJECTED("rejected"),
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }

    /**
     * Each wire string carries the order_change_request_rejected_ prefix, which the constant names
     * drop.
     */
    enum class RejectReason(val value: String) {
        @SerializedName("order_change_request_rejected_by_driver")
        BY_DRIVER("order_change_request_rejected_by_driver"),
        @SerializedName("order_change_request_rejected_timeout")
        TIMEOUT("order_change_request_rejected_timeout"),
        @SerializedName("order_change_request_rejected_unknown_reason")
        UNKNOWN_REASON("order_change_request_rejected_unknown_reason"),
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
