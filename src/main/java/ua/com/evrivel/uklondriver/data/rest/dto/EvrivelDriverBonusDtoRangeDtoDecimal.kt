package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * A null range and an empty list are different states; the list length is not checked here.
 */
data class EvrivelDriverBonusDtoRangeDtoDecimal(
    @field:c_2("range")
    val range: List<Double>? = null
)
