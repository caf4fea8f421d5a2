package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Each count may be null independently. Nothing here checks completed plus cancelled against
 * total.
 */
data class EvrivelDriverBonusDtoOrderStatisticDto(
	@field:c_2("completed") val completed: Int? = null,

	@field:c_2("cancelled") val cancelled: Int? = null,

	@field:c_2("total") val total: Int? = null,

	@field:c_2("cancellation_percentage") val cancellationPercentage: Double? = null,
)
