package ua.com.evrivel.uklondriver.data.rest.dto

import serialization.JsonName

/**
 * vertexes may be null or empty; nothing here enforces a minimum vertex count.
 */
data class EvrivelCostCalculatorSharedFishingSpotDtoPolygonDto(
	@field:JsonName("vertexes") val vertexes: List<EvrivelCostCalculatorSharedGeoCoordinatesDto>? = null,
)
