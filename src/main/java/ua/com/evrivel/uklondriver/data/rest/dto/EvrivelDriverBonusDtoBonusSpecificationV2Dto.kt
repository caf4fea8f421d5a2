/*
 * Gson maps JSON into one bonus specification: a required region and currency, plus optional
 * rating, order, time-range, day, time-zone and distance criteria that stay null when not given.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverBonusDtoBonusSpecificationV2Dto(
	@field:SerializedName("region") val region: Int,
	@field:SerializedName("currency") val currency: String,
	@field:SerializedName("rating") val rating: EvrivelDriverBonusDtoRatingDto? = null,
	@field:SerializedName("orders") val orders: EvrivelDriverBonusDtoOrdersV2Dto? = null,
	@field:SerializedName("time") val time: List<EvrivelDriverBonusDtoRangeDtoString>? = null,
	@field:SerializedName("days") val days: List<String>? = null,
	@field:SerializedName("time_zone") val timeZone: String? = null,
	@field:SerializedName("distance") val distance: EvrivelDriverBonusDtoRangeDtoInt64? = null
)
