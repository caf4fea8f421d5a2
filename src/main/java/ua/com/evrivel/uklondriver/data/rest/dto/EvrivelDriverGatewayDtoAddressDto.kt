/*
 * Gson-mapped address record holding coordinates, free-text fields, ids and three enum-typed
 * fields. Every property is nullable and defaults to null, so a JSON object with missing keys
 * still maps. Each nested enum stores its wire string twice: @SerializedName drives Gson, and
 * value exposes the same string to Kotlin code.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoAddressDto(
    @SerializedName("address_name") val addressName: String? = null,
    @SerializedName("house_number") val houseNumber: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("address_type") val addressType: AddressType? = null,
    @SerializedName("type") val type: Type? = null,
    @SerializedName("entrance") val entrance: Int? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("rider_id") val riderId: String? = null,
    @SerializedName("order_item_id") val orderItemId: String? = null,
    @SerializedName("status") val status: Status? = null,
) {

    /**
     * Wire strings match value one-to-one. UNKNOWN_DEFAULT_OPEN_API is an ordinary constant, so an
     * unlisted string does not map to it; Gson yields null for an unknown enum string.
     */
    enum class AddressType(val value: String) {
        @SerializedName("unspecified")
        UNSPECIFIED("unspecified"),

        @SerializedName("geo")
        GEO("geo"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }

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
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }

    /**
     * Follows the same mapping as the other two enums, so a string missing from this list also
     * deserializes to null.
     */
    enum class Type(val value: String) {
        @SerializedName("unspecified")
        UNSPECIFIED("unspecified"),

        @SerializedName("pickup")
        PICKUP("pickup"),

        @SerializedName("dropoff")
        DROPOFF("dropoff"),

        @SerializedName("pitstop")
        PITSTOP("pitstop"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
