package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * rejectReason has no default and cannot be null, unlike conditionsVersion.
 */
data class EvrivelDriverGatewayDtoOrderOfferRejectRequestDto(
    @field:c_2("reject_reason") val rejectReason: RejectReason,
    @field:c_2("conditions_version") val conditionsVersion: Int? = null
) {
    /**
     * Each annotation string equals that constant's value; keep both in step.
     */
    enum class RejectReason(val value: String) {
        @c_2("driver_reject")
        REJECT("driver_reject"),
        @c_2("driver_timeout")
        TIMEOUT("driver_timeout"),
        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
