/*
 * Gson maps the JSON order counts into this class; any key missing from the payload leaves its
 * count null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class DriverOrdersStatisticsDto(
	@field:SerializedName("completed") val completed: Int? = null,
	@field:SerializedName("canceled") val canceled: Int? = null,
	@field:SerializedName("rejected") val rejected: Int? = null,
)
