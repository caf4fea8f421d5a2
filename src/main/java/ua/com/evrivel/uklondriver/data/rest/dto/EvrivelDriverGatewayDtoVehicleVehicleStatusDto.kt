package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * The single reason and the reasons list are independent; either, both or neither may be null.
 */
data class EvrivelDriverGatewayDtoVehicleVehicleStatusDto(
    /** Vehicle current status value */
    @field:c_2("value")
    val value: Value? = null,
    /** Reason of blocking */
    @field:c_2("reason")
    val reason: EvrivelDriverGatewayDtoVehicleVehicleBlockingReasonDto? = null,
    /** Reasons of blocking */
    @field:c_2("reasons")
    val reasons: List<EvrivelDriverGatewayDtoVehicleVehicleBlockingReasonDto>? = null,
) {
    
    /**
     * Each entry's value repeats the string in its annotation; keep the two identical when adding
     * or renaming an entry.
     */
    @Suppress("EnumEntryName", "EnumEntryNames")
    enum class Value(val value: String) {
        @c_2("active")
        ACTIVE(value = "active"),
        @c_2("blocked")
        BLOCKED(value = "blocked"),
        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API(value = "unknown_default_open_api");
    }
}
