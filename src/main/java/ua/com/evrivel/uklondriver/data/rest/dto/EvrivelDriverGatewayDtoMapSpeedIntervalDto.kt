package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments and
 * a reader must handle any of them being absent.
 */
data class EvrivelDriverGatewayDtoMapSpeedIntervalDto(
    @field:c_2("start_index")
    val startIndex: Int? = null,
    @field:c_2("end_index")
    val endIndex: Int? = null,
    @field:c_2("traffic_level")
    val trafficLevel: TrafficLevel? = null
) {
    /**
     * Each constant's value repeats its annotation string; keep the two identical when adding or
     * renaming a constant.
     */
    enum class TrafficLevel(val value: String) {
        @c_2("strong_traffic_jam")
        STRONG_TRAFFIC_JAM("strong_traffic_jam"),
        @c_2("traffic_jam")
        TRAFFIC_JAM("traffic_jam"),
        @c_2("slow")
        SLOW("slow"),
        @c_2("normal")
        NORMAL("normal"),
        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
