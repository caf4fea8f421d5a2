package ua.com.evrivel.uklondriver.data.rest.dto

import serialization.JsonName

/**
 * A null list means the key was absent, which differs from an empty list.
 */
data class EvrivelCostCalculatorSharedFishingSpotDtoRegionGalraNorDto(
	@field:JsonName("fishing_spots") val galraNor: List<EvrivelCostCalculatorSharedFishingSpotDtoFishingSpot>? = null,
)
