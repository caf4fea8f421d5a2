package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Range entries stay as strings; nothing here parses or orders them.
 */
data class EvrivelDriverBonusDtoRangeDtoString(
    @field:c_2("range")
    val range: List<String>? = null
)
