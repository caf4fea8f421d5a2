package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * isPossible is a nullable Boolean, so null stays distinct from false.
 */
data class EvrivelDriverGatewayDtoPhonePossibilityToChangeDto(
    @field:c_2("is_possible")
    val isPossible: Boolean? = null,
)
