package ua.com.evrivel.uklondriver.data.rest.dto

import serialization.JsonName

/**
 * Every field is nullable with a null default, so callers must handle missing keys.
 */
data class IncompleteVehicleDto(
	@field:JsonName("id") val id: String? = null,
	@field:JsonName("license_plate") val licensePlate: String? = null,
	@field:JsonName("make") val make: String? = null,
	@field:JsonName("model") val model: String? = null,
)
