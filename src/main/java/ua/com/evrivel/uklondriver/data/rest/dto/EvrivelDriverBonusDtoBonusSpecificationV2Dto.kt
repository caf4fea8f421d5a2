package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Only region and currency lack defaults; every other criterion defaults to null, so callers must
 * handle each being unset.
 */
data class EvrivelDriverBonusDtoBonusSpecificationV2Dto(
	@field:c_2("region") val region: Int,
	@field:c_2("currency") val currency: String,
	@field:c_2("rating") val rating: EvrivelDriverBonusDtoRatingDto? = null,
	@field:c_2("orders") val orders: EvrivelDriverBonusDtoOrdersV2Dto? = null,
	@field:c_2("time") val time: List<EvrivelDriverBonusDtoRangeDtoString>? = null,
	@field:c_2("days") val days: List<String>? = null,
	@field:c_2("time_zone") val timeZone: String? = null,
	@field:c_2("distance") val distance: EvrivelDriverBonusDtoRangeDtoInt64? = null
)
