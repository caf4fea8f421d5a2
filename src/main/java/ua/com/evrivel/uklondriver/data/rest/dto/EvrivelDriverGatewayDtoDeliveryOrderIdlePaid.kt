/*
 * Paid idle block read by Gson: a started_at Long, a completed_seconds count and a Double cost,
 * each null when its key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderIdlePaid(
    @field:SerializedName("started_at")
    val startedAt: Long? = null,
    @field:SerializedName("completed_seconds")
    val completedSeconds: Int? = null,
    @field:SerializedName("cost")
    val cost: Double? = null
)
