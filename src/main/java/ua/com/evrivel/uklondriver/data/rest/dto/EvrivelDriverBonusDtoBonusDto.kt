package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Driver's bonus
 *
 * @param value Amount of the bonus
 */
data class EvrivelDriverBonusDtoBonusDto(
    @field:c_2("value")
    val value: Double? = null,
)
