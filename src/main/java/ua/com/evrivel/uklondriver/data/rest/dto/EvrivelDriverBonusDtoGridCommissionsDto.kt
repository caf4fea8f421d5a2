package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both properties may be null. Here range is the shared range object, not a list.
 */
data class EvrivelDriverBonusDtoGridCommissionsDto(
	@field:c_2("value") val value: Float? = null,

	@field:c_2("range") val range: EvrivelDriverBonusDtoRangeDtoInt? = null,
)
