package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

data class EvrivelDriverGatewayDtoPaymentsPayoneerAccountInfoDto(
    @c_2("payee_id")
    val payeeId: String? = null,
    @c_2("iban_truncated")
    val ibanTruncated: String? = null,
    @c_2("bank_name")
    val bankName: String? = null,
    @c_2("status")
    val status: Status? = null,
    @c_2("decline_reason_description")
    val declineReasonDescription: String? = null
) {
    /**
     * Each constant's value repeats its annotation argument; when adding or renaming a constant,
     * keep both strings equal.
     */
    enum class Status(val value: String) {
        @c_2("unspecified")
        UNSPECIFIED("unspecified"),
        @c_2("created")
        CREATED("created"),
        @c_2("approved")
        APPROVED("approved"),
        @c_2("declined")
        DECLINED("declined"),
        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
