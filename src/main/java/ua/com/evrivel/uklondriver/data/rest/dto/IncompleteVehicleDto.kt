/*
 * The @field target puts each SerializedName on the backing field that Gson reads, and the
 * all-null defaults give Kotlin a no-argument constructor.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class IncompleteVehicleDto(
	@field:SerializedName("id") val id: String? = null,
	@field:SerializedName("license_plate") val licensePlate: String? = null,
	@field:SerializedName("make") val make: String? = null,
	@field:SerializedName("model") val model: String? = null,
)
