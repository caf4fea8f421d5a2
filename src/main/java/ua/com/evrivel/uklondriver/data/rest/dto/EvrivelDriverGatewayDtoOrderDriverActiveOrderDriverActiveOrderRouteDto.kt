package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * routePoints holds address DTOs. The list defaults to null, so callers must handle both a null
 * list and an empty one.
 */
data class EvrivelDriverGatewayDtoOrderDriverActiveOrderDriverActiveOrderRouteDto(
    @field:JsonName("entrance") val entrance: Int? = null,
    @field:JsonName("sector_start") val sectorStart: String? = null,
    @field:JsonName("sector_end") val sectorEnd: String? = null,
    @field:JsonName("route_points") val routePoints: List<EvrivelDriverGatewayDtoOrderDriverActiveOrderDriverActiveOrderAddressDto>? = null,
    @field:JsonName("overwiew_polyline") val overwiewPolyline: String? = null,
    @field:JsonName("distance") val distance: Float? = null,
    @field:JsonName("suburban_distance") val suburbanDistance: Float? = null,
)
