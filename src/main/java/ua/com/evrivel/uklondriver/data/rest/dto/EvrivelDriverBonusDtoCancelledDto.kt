package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * percent is nullable, so callers must handle both null and an empty list.
 */
data class EvrivelDriverBonusDtoCancelledDto(
	@field:c_2("percent") val percent: List<EvrivelDriverBonusDtoRangeDtoDecimal>? = null
)
