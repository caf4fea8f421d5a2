/*
 * Holds an optional Double value with its range as a plain list of Ints, not a range object.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverBonusDtoGridDtoInt32(
	@field:SerializedName("value") val value: Double? = null,

	@field:SerializedName("range") val range: List<Int>? = null,
)
