/*
 * Carries separate "from" and "to" Long bounds rather than a list; absent keys stay null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverBonusDtoRangeDtoInt(
    @field:SerializedName("from")
    val from: Long? = null,
    @field:SerializedName("to")
    val to: Long? = null
)
