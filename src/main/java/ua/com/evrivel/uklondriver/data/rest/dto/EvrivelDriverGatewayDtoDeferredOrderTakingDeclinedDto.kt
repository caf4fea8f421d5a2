package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

data class EvrivelDriverGatewayDtoDeferredOrderTakingDeclinedDto(
    @c_2("decline_reason")
    val declineReason: DeclineReason? = null
) {
    /**
     * Each constant's value repeats its annotation string; keep the two identical when adding
     * constants.
     */
    enum class DeclineReason(val value: String) {
        @c_2("unspecified")
        UNSPECIFIED("unspecified"),

        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
