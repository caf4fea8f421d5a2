/*
 * The Kotlin property galraNor receives the JSON array named fishing_spots, so code and payload
 * use different names.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelCostCalculatorSharedFishingSpotDtoRegionGalraNorDto(
	@field:SerializedName("fishing_spots") val galraNor: List<EvrivelCostCalculatorSharedFishingSpotDtoFishingSpot>? = null,
)
