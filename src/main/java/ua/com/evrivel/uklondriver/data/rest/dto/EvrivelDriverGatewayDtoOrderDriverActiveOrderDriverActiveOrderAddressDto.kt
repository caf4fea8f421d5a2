package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Every field is nullable and defaults to null, so lat and lng can each be missing; check both
 * before using a point.
 */
data class EvrivelDriverGatewayDtoOrderDriverActiveOrderDriverActiveOrderAddressDto(
    @field:JsonName("address_name") val addressName: String? = null,
    @field:JsonName("house_number") val houseNumber: String? = null,
    @field:JsonName("lat") val lat: Double? = null,
    @field:JsonName("lng") val lng: Double? = null,
    @field:JsonName("type") val type: String? = null,
    @field:JsonName("entrance") val entrance: Int? = null,
    @field:JsonName("comment") val comment: String? = null,
    @field:JsonName("rider_id") val riderId: String? = null,
    @field:JsonName("order_item_id") val orderItemId: String? = null,
)
