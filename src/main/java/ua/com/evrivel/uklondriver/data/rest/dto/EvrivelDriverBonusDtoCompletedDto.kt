package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * count is a nullable list of Int32 grid entries, not a single number.
 */
data class EvrivelDriverBonusDtoCompletedDto(
	@field:c_2("count") val count: List<EvrivelDriverBonusDtoGridDtoInt32>? = null
)
