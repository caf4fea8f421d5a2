/*
 * Gson maps the JSON key count into a nullable list of commission grid entries.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverBonusDtoCommissionsDto(
	@field:SerializedName("count") val count: List<EvrivelDriverBonusDtoGridCommissionsDto>? = null
)
