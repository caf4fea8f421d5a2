/*
 * Gson maps the JSON key percent into a nullable list of decimal ranges.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverBonusDtoCancelledDto(
	@field:SerializedName("percent") val percent: List<EvrivelDriverBonusDtoRangeDtoDecimal>? = null
)
