/*
 * Holds a JSON "range" array of doubles; null when the key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverBonusDtoRangeDtoDecimal(
    @field:SerializedName("range")
    val range: List<Double>? = null
)
