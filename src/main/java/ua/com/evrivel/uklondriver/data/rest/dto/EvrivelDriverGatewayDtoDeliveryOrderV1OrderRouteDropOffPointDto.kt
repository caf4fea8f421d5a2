/*
 * Describes one drop-off stop of a delivery order route as Gson reads it from JSON. Each property
 * takes the snake_case key named in its SerializedName, and status is parsed into the nested enum
 * by its wire string.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderV1OrderRouteDropOffPointDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("address_name")
    val addressName: String? = null,
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("lng")
    val lng: Double? = null,
    @SerializedName("status")
    val status: Status? = null,
    @SerializedName("idle")
    val idle: EvrivelDriverGatewayDtoDeliveryOrderIdle? = null
) {

    /**
     * Gson matches a status by its SerializedName string, not by the value field; value repeats
     * that string for callers. An unlisted status string does not become UNKNOWN_DEFAULT_OPEN_API,
     * which matches only its own literal.
     */
    enum class Status(val value: String) {
        @SerializedName("unspecified")
        UNSPECIFIED("unspecified"),

        @SerializedName("delivering")
        DELIVERING("delivering"),

        @SerializedName("arrived")
        ARRIVED("arrived"),

        @SerializedName("delivered")
        DELIVERED("delivered"),

        @SerializedName("not_delivered")
        NOT_DELIVERED("not_delivered"),

        @SerializedName("return_requested")
        RETURN_REQUESTED("return_requested"),

        @SerializedName("returning")
        RETURNING("returning"),

        @SerializedName("returned")
        RETURNED("returned"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
