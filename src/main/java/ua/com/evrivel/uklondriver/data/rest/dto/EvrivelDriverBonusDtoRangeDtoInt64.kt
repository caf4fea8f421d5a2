/*
 * Holds a JSON "range" array of Long values; null when the key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverBonusDtoRangeDtoInt64(
    @field:SerializedName("range")
    val range: List<Long>? = null
)
