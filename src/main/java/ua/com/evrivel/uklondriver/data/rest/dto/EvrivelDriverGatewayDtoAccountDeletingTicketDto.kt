/*
 * Describes a ticket by id, status and reject reason, all nullable; Gson converts the two nested
 * enums to and from the lowercase strings named on their constants.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoAccountDeletingTicketDto(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("status") val status: Status? = null,
    @field:SerializedName("reject_reason") val rejectReason: RejectReason? = null,
) {
    /**
     * Gson writes each state as its SerializedName string, and value holds that same string, so
     * the two must be kept identical when a constant is added or renamed.
     */
    enum class Status(val value: String) {
        @SerializedName("unspecified") UNSPECIFIED("unspecified"),
        @SerializedName("draft") DRAFT("draft"),
        @SerializedName("sent") SENT("sent"),
        @SerializedName("review") REVIEW("review"),
        @SerializedName("clarification") CLARIFICATION("clarification"),
        @SerializedName("approved") APPROVED("approved"),
        @SerializedName("rejected") REJECTED("rejected"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }

    /**
     * Because reject_reason is nullable, a ticket whose JSON lacks this key, or holds a string
     * none of these constants names, comes through with a null reason.
     */
    enum class RejectReason(val value: String) {
        @SerializedName("unspecified") UNSPECIFIED("unspecified"),
        @SerializedName("fraud_driver") FRAUD_DRIVER("fraud_driver"),
        @SerializedName("drop_data_to_registration") DROP_DATA_TO_REGISTRATION("drop_data_to_registration"),
        @SerializedName("positive_balance") POSITIVE_BALANCE("positive_balance"),
        @SerializedName("negative_balance") NEGATIVE_BALANCE("negative_balance"),
        @SerializedName("driver_canceled_request") DRIVER_CANCELED_REQUEST("driver_canceled_request"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
