package ua.com.evrivel.uklondriver.data.rest.dto

import serialization.JsonName

/**
 * Any of the four fields may be null when its key is absent from the payload.
 */
data class EvrivelCostCalculatorSharedFishingSpotDtoFishingSpot(
	@field:JsonName("polygon") val polygon: EvrivelCostCalculatorSharedFishingSpotDtoPolygonDto? = null,
	@field:JsonName("count") val count: Int? = null,
	@field:JsonName("surge_multiplier") val surgeMultiplier: Double? = null,
	@field:JsonName("influence") val influence: Double? = null,
)
