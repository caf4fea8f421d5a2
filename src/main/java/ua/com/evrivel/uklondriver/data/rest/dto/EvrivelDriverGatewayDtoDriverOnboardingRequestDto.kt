package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

data class EvrivelDriverGatewayDtoDriverOnboardingRequestDto(
    @field:c_2("status") val status: Status? = null
) {
    /**
     * Each value repeats its annotation string, so change both together or they diverge.
     */
    enum class Status(val value: String) {
        @c_2("cancelled") CANCELLED("cancelled"),
        @c_2("skipped") SKIPPED("skipped"),
        @c_2("completed") COMPLETED("completed"),
        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
