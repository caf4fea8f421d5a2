/*
 * Holds order counts and a cancellation percentage that Gson fills from JSON; any field whose key
 * is absent stays null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverBonusDtoOrderStatisticV2Dto(
    @field:SerializedName("completed")
    val completed: Int? = null,
    @field:SerializedName("cancelled")
    val cancelled: Int? = null,
    @field:SerializedName("total")
    val total: Int? = null,
    @field:SerializedName("cancellation_percentage")
    val cancellationPercentage: Double? = null
)
