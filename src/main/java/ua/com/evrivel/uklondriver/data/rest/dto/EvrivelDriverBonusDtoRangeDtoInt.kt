package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Unlike the sibling range classes, this holds two separate bounds, not a list, and both are Long
 * despite the Int name.
 */
data class EvrivelDriverBonusDtoRangeDtoInt(
    @field:c_2("from")
    val from: Long? = null,
    @field:c_2("to")
    val to: Long? = null
)
