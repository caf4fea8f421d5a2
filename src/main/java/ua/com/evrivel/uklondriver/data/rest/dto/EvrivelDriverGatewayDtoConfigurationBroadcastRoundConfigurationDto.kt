package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Configuration for a Broadcast round
 *
 * @param ttlSec Round TTL (s)
 */

// *************************************************
//                 DTO EvrivelDriverGatewayDtoConfigurationBroadcastRoundConfigurationDto
// *************************************************

// Configuration for a Broadcast round
data class EvrivelDriverGatewayDtoConfigurationBroadcastRoundConfigurationDto(
    // Round TTL (s)
    @SerializedName("ttl_sec")
    val ttlSec: Int? = null,
    @SerializedName("distance_source")
    val distanceSource: DistanceSource? = null,
) {
    /**
     * Gson reads and writes entries by their SerializedName annotations, not by value, so an
     * entry's annotation and value must stay equal whenever either is edited.
     */
    enum class DistanceSource(val value: String) {
        @SerializedName("map")
        MAP("map"),

        @SerializedName("radius")
        RADIUS("radius"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
