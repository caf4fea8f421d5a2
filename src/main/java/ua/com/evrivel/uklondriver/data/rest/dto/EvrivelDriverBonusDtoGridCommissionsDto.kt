/*
 * Pairs an optional commission value with an optional integer range, both read by Gson from JSON
 * keys.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverBonusDtoGridCommissionsDto(
	@field:SerializedName("value") val value: Float? = null,

	@field:SerializedName("range") val range: EvrivelDriverBonusDtoRangeDtoInt? = null,
)
