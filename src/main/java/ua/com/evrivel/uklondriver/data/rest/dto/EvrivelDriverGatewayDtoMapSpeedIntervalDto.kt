/*
 * Holds one traffic interval read by Gson from a map response: a start index, an end index and a
 * traffic level. Every field is nullable, so a missing JSON key stays null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoMapSpeedIntervalDto(
    @field:SerializedName("start_index")
    val startIndex: Int? = null,
    @field:SerializedName("end_index")
    val endIndex: Int? = null,
    @field:SerializedName("traffic_level")
    val trafficLevel: TrafficLevel? = null
) {
    enum class TrafficLevel(val value: String) {
        @SerializedName("strong_traffic_jam")
        STRONG_TRAFFIC_JAM("strong_traffic_jam"),
        @SerializedName("traffic_jam")
        TRAFFIC_JAM("traffic_jam"),
        @SerializedName("slow")
        SLOW("slow"),
        @SerializedName("normal")
        NORMAL("normal"),
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
