/*
 * Carries order counts by outcome and a cancellation percentage, each read by Gson and null when
 * absent. Total and the percentage are kept as sent and are not worked out from the completed and
 * cancelled counts.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverBonusDtoOrderStatisticDto(
	@field:SerializedName("completed") val completed: Int? = null,

	@field:SerializedName("cancelled") val cancelled: Int? = null,

	@field:SerializedName("total") val total: Int? = null,

	@field:SerializedName("cancellation_percentage") val cancellationPercentage: Double? = null,
)
