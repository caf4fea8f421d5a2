package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Each entry in last carries its own nullable list of Double values.
 */
data class EvrivelDriverBonusDtoRatingDto(
    @field:c_2("last")
    val last: List<EvrivelDriverBonusDtoRangeDtoDecimal>? = null
)
