/*
 * Gson model of idle data for a history order: time and cost, plus total, paid and free idle
 * amounts in seconds as their keys name them; all nullable.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderV2HistoryIdleDto(
    @SerializedName("time")
    val time: Int? = null,
    @SerializedName("cost")
    val cost: Double? = null,
    @SerializedName("total_idle_seconds")
    val totalIdleSeconds: Int? = null,
    @SerializedName("paid_idle_time_seconds")
    val paidIdleTimeSeconds: Int? = null,
    @SerializedName("free_idle_time_seconds")
    val freeIdleTimeSeconds: Int? = null
)
