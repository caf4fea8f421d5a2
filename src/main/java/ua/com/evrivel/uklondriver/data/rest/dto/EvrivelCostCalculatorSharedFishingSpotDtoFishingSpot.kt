/*
 * Holds one fishing spot as Gson parses it: an outline polygon, a count, a surge multiplier and an
 * influence, each null when the key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelCostCalculatorSharedFishingSpotDtoFishingSpot(
	@field:SerializedName("polygon") val polygon: EvrivelCostCalculatorSharedFishingSpotDtoPolygonDto? = null,
	@field:SerializedName("count") val count: Int? = null,
	@field:SerializedName("surge_multiplier") val surgeMultiplier: Double? = null,
	@field:SerializedName("influence") val influence: Double? = null,
)
