package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * The element type is Long, which is 64-bit in Kotlin, matching the Int64 name.
 */
data class EvrivelDriverBonusDtoRangeDtoInt64(
    @field:c_2("range")
    val range: List<Long>? = null
)
