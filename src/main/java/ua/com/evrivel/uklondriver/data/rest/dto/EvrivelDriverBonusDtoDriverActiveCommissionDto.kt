/*
 * Gson maps the JSON key active_program into one optional active program, which is null when the
 * key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverBonusDtoDriverActiveCommissionDto(
	@field:SerializedName("active_program") val activeProgram: EvrivelDriverBonusDtoDriverActiveCommissionDtoActiveProgram? = null
)
