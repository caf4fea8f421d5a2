/*
 * Holds a JSON "range" array of strings; null when the key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverBonusDtoRangeDtoString(
    @field:SerializedName("range")
    val range: List<String>? = null
)
