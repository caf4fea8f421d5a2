/*
 * Gson data-transfer object for the route of a driver's active order. It holds the start and end
 * sectors, an ordered list of address points using the address DTO, an encoded polyline string and
 * two distances.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Each field binds only to its exact SerializedName key, including "overwiew_polyline". A null
 * routePoints means the JSON had no such key, which is not the same as an empty list.
 */
data class EvrivelDriverGatewayDtoOrderDriverActiveOrderDriverActiveOrderRouteDto(
    @field:SerializedName("entrance") val entrance: Int? = null,
    @field:SerializedName("sector_start") val sectorStart: String? = null,
    @field:SerializedName("sector_end") val sectorEnd: String? = null,
    @field:SerializedName("route_points") val routePoints: List<EvrivelDriverGatewayDtoOrderDriverActiveOrderDriverActiveOrderAddressDto>? = null,
    @field:SerializedName("overwiew_polyline") val overwiewPolyline: String? = null,
    @field:SerializedName("distance") val distance: Float? = null,
    @field:SerializedName("suburban_distance") val suburbanDistance: Float? = null,
)
