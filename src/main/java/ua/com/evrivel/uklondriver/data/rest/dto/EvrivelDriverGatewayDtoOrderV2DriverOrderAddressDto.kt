/*
 * Gson model of one point on an order route: its address text, coordinates and role in the route,
 * plus rider and order item ids. Every property is nullable with a null default, so a key missing
 * from the JSON gives null instead of an error.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderV2DriverOrderAddressDto(
    @SerializedName("address_name")
    val addressName: String? = null,
    @SerializedName("house_number")
    val houseNumber: String? = null,
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("lng")
    val lng: Double? = null,
    @SerializedName("type")
    val type: Type? = null,
    @SerializedName("entrance")
    val entrance: Int? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("rider_id")
    val riderId: String? = null,
    @SerializedName("order_item_id")
    val orderItemId: String? = null,
    @SerializedName("eta")
    val eta: Long? = null
) {
    enum class Type(val value: String) {
        @SerializedName("pickup")
        PICKUP("pickup"),

        @SerializedName("pitstop")
        PITSTOP("pitstop"),

        @SerializedName("dropoff")
        DROPOFF("dropoff"),

        @SerializedName("canceled")
        CANCELED("canceled"),

        @SerializedName("driver")
        DRIVER("driver"),

        @SerializedName("undefined")
        UNDEFINED("undefined"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
