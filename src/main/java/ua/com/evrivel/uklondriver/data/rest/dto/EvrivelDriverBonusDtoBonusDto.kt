package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Driver's bonus
 *
 * @param value Amount of the bonus
 */
data class EvrivelDriverBonusDtoBonusDto(
    @field:SerializedName("value")
    val value: Double? = null,
)
