/*
 * Gson model of the distance to a pickup point: a full distance, a distance to intermediate
 * points, and the source that produced it; every field defaults to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDistanceToPickupDto(
    @SerializedName("full_distance_meters")
    val fullDistanceMeters: Int? = null,
    @SerializedName("distance_to_intermediate_points_meters")
    val distanceToIntermediatePointsMeters: Int? = null,
    @SerializedName("distance_source")
    val distanceSource: DistanceSource? = null,
) {
    enum class DistanceSource(val value: String) {
        @SerializedName("unspecified")
        UNSPECIFIED("unspecified"),
        @SerializedName("map")
        MAP("map"),
        @SerializedName("radius")
        RADIUS("radius"),
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
