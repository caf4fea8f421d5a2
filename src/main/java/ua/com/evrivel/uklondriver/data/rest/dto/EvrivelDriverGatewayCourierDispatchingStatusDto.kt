package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

data class EvrivelDriverGatewayCourierDispatchingStatusDto(
    @field:c_2("status")
    val status: Status? = null
) {
    /**
     * Each constant's value repeats the string given to its c_2, so rename both together.
     */
    enum class Status(val value: String) {
        @c_2("active")
        ACTIVE("active"),

        @c_2("inactive")
        INACTIVE("inactive"),

        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
