package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * All fields default to null, so a route decodes even when every key is missing.
 */
data class EvrivelDriverGatewayDtoCourierRouteDto(
	@JsonName("comment") val comment: String? = null,
	@JsonName("entrance") val entrance: Int? = null,
	@JsonName("distance") val distance: Float? = null,
	@JsonName("route_points") val routePoints: List<EvrivelDriverGatewayDtoAddressDto>? = null,
	@JsonName("start_sectors") val startSectors: String? = null,
	@JsonName("end_sectors") val endSectors: String? = null
)
