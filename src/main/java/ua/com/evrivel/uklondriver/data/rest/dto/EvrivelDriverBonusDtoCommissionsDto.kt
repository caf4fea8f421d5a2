package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * count holds a nullable list of grid entries, not a number.
 */
data class EvrivelDriverBonusDtoCommissionsDto(
	@field:c_2("count") val count: List<EvrivelDriverBonusDtoGridCommissionsDto>? = null
)
