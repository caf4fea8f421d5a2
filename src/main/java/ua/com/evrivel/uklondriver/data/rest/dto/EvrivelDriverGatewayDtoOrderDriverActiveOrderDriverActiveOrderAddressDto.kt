/*
 * Gson data-transfer object for one address point of a driver's active order. It holds the street
 * name and house number, latitude and longitude, entrance, a comment, and the ids linking the
 * point to a rider and an order item.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so any key missing from the JSON leaves its
 * field null. Callers must check lat and lng before placing the point on a map.
 */
data class EvrivelDriverGatewayDtoOrderDriverActiveOrderDriverActiveOrderAddressDto(
    @field:SerializedName("address_name") val addressName: String? = null,
    @field:SerializedName("house_number") val houseNumber: String? = null,
    @field:SerializedName("lat") val lat: Double? = null,
    @field:SerializedName("lng") val lng: Double? = null,
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("entrance") val entrance: Int? = null,
    @field:SerializedName("comment") val comment: String? = null,
    @field:SerializedName("rider_id") val riderId: String? = null,
    @field:SerializedName("order_item_id") val orderItemId: String? = null,
)
