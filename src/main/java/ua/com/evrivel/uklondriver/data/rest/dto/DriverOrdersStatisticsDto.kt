package ua.com.evrivel.uklondriver.data.rest.dto

import serialization.JsonName

/**
 * Each count defaults to null, so a missing key stays distinct from zero.
 */
data class DriverOrdersStatisticsDto(
	@field:JsonName("completed") val completed: Int? = null,
	@field:JsonName("canceled") val canceled: Int? = null,
	@field:JsonName("rejected") val rejected: Int? = null,
)
