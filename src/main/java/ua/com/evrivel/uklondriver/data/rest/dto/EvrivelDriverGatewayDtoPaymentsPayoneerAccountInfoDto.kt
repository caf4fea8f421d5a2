/*
 * Gson model of an account's payee id, truncated IBAN, bank name, review status and decline
 * description. Every field is nullable with a null default.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentsPayoneerAccountInfoDto(
    @SerializedName("payee_id")
    val payeeId: String? = null,
    @SerializedName("iban_truncated")
    val ibanTruncated: String? = null,
    @SerializedName("bank_name")
    val bankName: String? = null,
    @SerializedName("status")
    val status: Status? = null,
    @SerializedName("decline_reason_description")
    val declineReasonDescription: String? = null
) {
    /**
     * Gson matches incoming strings against the SerializedName annotations, not against value. A
     * string matching no constant becomes null, so status can be null even when the key is
     * present.
     */
    enum class Status(val value: String) {
        @SerializedName("unspecified")
        UNSPECIFIED("unspecified"),
        @SerializedName("created")
        CREATED("created"),
        @SerializedName("approved")
        APPROVED("approved"),
        @SerializedName("declined")
        DECLINED("declined"),
        /**
         * This constant has its own wire string and is never picked automatically for an
         * unrecognized status.
         */
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
