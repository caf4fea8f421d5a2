/*
 * Holds a "last" JSON array whose elements parse as decimal-range objects; null when absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverBonusDtoRatingDto(
    @field:SerializedName("last")
    val last: List<EvrivelDriverBonusDtoRangeDtoDecimal>? = null
)
