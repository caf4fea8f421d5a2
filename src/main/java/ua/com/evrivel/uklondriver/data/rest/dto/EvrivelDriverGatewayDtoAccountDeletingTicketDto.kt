package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * The status and rejectReason fields are independent nullable values, and nothing here ties a
 * reason to the REJECTED status.
 */
data class EvrivelDriverGatewayDtoAccountDeletingTicketDto(
    @field:c_2("id") val id: String? = null,
    @field:c_2("status") val status: Status? = null,
    @field:c_2("reject_reason") val rejectReason: RejectReason? = null,
) {
    /**
     * The value of each constant must stay equal to its annotation string, with
     * UNKNOWN_DEFAULT_OPEN_API kept last.
     */
    enum class Status(val value: String) {
        @c_2("unspecified") UNSPECIFIED("unspecified"),
        @c_2("draft") DRAFT("draft"),
        @c_2("sent") SENT("sent"),
        @c_2("review") REVIEW("review"),
        @c_2("clarification") CLARIFICATION("clarification"),
        @c_2("approved") APPROVED("approved"),
        @c_2("rejected") REJECTED("rejected"),
        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }

    /**
     * As in Status, each value mirrors its annotation string.
     */
    enum class RejectReason(val value: String) {
        @c_2("unspecified") UNSPECIFIED("unspecified"),
        @c_2("fraud_driver") FRAUD_DRIVER("fraud_driver"),
        @c_2("drop_data_to_registration") DROP_DATA_TO_REGISTRATION("drop_data_to_registration"),
        @c_2("positive_balance") POSITIVE_BALANCE("positive_balance"),
        @c_2("negative_balance") NEGATIVE_BALANCE("negative_balance"),
        @c_2("driver_canceled_request") DRIVER_CANCELED_REQUEST("driver_canceled_request"),
        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
