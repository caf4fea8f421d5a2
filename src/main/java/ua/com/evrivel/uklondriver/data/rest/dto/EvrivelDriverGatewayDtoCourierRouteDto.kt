/*
 * Holds the route part of a courier order as Gson decodes it. Every field is nullable, and the
 * stops are address DTOs in routePoints.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoCourierRouteDto(
	@SerializedName("comment") val comment: String? = null,
	@SerializedName("entrance") val entrance: Int? = null,
	@SerializedName("distance") val distance: Float? = null,
	@SerializedName("route_points") val routePoints: List<EvrivelDriverGatewayDtoAddressDto>? = null,
	@SerializedName("start_sectors") val startSectors: String? = null,
	@SerializedName("end_sectors") val endSectors: String? = null
)
