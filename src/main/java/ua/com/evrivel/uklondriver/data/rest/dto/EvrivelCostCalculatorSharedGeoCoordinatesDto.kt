/*
 * Holds one geographic point in which JSON gives lng before lat, and either value may be null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelCostCalculatorSharedGeoCoordinatesDto(
	@field:SerializedName("lng") val lng: Double? = null,
	@field:SerializedName("lat") val lat: Double? = null,
)
