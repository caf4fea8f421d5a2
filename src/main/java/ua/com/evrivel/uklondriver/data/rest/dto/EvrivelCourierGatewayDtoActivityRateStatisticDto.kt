/*
 * Gson maps three snake_case JSON counts into nullable Int properties.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Absent keys stay null rather than zero, since every parameter defaults to null.
 */
data class EvrivelCourierGatewayDtoActivityRateStatisticDto(
    @SerializedName("completed_count") val completedCount: Int? = null,
    @SerializedName("rejected_count") val rejectedCount: Int? = null,
    @SerializedName("cancelled_count") val cancelledCount: Int? = null
)
