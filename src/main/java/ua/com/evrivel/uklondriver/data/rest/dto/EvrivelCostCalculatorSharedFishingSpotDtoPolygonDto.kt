/*
 * Wraps the vertex list of a fishing spot's outline, kept in JSON array order; it is null when the
 * JSON omits it.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelCostCalculatorSharedFishingSpotDtoPolygonDto(
	@field:SerializedName("vertexes") val vertexes: List<EvrivelCostCalculatorSharedGeoCoordinatesDto>? = null,
)
