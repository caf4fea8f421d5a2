package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * activeProgram defaults to null, so an instance may carry no active program.
 */
data class EvrivelDriverBonusDtoDriverActiveCommissionDto(
	@field:c_2("active_program") val activeProgram: EvrivelDriverBonusDtoDriverActiveCommissionDtoActiveProgram? = null
)
