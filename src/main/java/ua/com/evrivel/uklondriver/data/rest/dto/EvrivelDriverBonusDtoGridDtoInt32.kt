package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Here range is a plain list, and no length is enforced.
 */
data class EvrivelDriverBonusDtoGridDtoInt32(
	@field:c_2("value") val value: Double? = null,

	@field:c_2("range") val range: List<Int>? = null,
)
