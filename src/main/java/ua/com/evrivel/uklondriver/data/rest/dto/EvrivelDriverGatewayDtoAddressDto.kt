package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field defaults to null, so latitude and longitude can each be absent independently.
 */
data class EvrivelDriverGatewayDtoAddressDto(
    @c_2("address_name") val addressName: String? = null,
    @c_2("house_number") val houseNumber: String? = null,
    @c_2("latitude") val latitude: Double? = null,
    @c_2("longitude") val longitude: Double? = null,
    @c_2("address_type") val addressType: AddressType? = null,
    @c_2("type") val type: Type? = null,
    @c_2("entrance") val entrance: Int? = null,
    @c_2("comment") val comment: String? = null,
    @c_2("rider_id") val riderId: String? = null,
    @c_2("order_item_id") val orderItemId: String? = null,
    @c_2("status") val status: Status? = null,
) {

    /**
     * Each value repeats its annotated string; keep both in step when adding constants.
     */
    enum class AddressType(val value: String) {
        @c_2("unspecified")
        UNSPECIFIED("unspecified"),

        @c_2("geo")
        GEO("geo"),

        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }

    /**
     * Reordering these constants changes their ordinal values.
     */
    enum class Status(val value: String) {
        @c_2("unspecified")
        UNSPECIFIED("unspecified"),

        @c_2("delivering")
        DELIVERING("delivering"),

        @c_2("arrived")
        ARRIVED("arrived"),

        @c_2("delivered")
        DELIVERED("delivered"),

        @c_2("not_delivered")
        NOT_DELIVERED("not_delivered"),

        @c_2("return_requested")
        RETURN_REQUESTED("return_requested"),

        @c_2("returning")
        RETURNING("returning"),

        @c_2("returned")
        RETURNED("returned"),

        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }

    /**
     * UNSPECIFIED and UNKNOWN_DEFAULT_OPEN_API are separate constants; a check for one won't match
     * the other.
     */
    enum class Type(val value: String) {
        @c_2("unspecified")
        UNSPECIFIED("unspecified"),

        @c_2("pickup")
        PICKUP("pickup"),

        @c_2("dropoff")
        DROPOFF("dropoff"),

        @c_2("pitstop")
        PITSTOP("pitstop"),

        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
