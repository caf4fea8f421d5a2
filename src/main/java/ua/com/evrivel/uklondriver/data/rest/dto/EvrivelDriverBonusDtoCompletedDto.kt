/*
 * Gson maps the JSON key count into a nullable list of Int32 grid entries.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverBonusDtoCompletedDto(
	@field:SerializedName("count") val count: List<EvrivelDriverBonusDtoGridDtoInt32>? = null
)
