package ua.com.evrivel.uklondriver.data.rest.dto

import serialization.JsonName

/**
 * Longitude is declared before latitude; each stays null when its key is missing.
 */
data class EvrivelCostCalculatorSharedGeoCoordinatesDto(
	@field:JsonName("lng") val lng: Double? = null,
	@field:JsonName("lat") val lat: Double? = null,
)
