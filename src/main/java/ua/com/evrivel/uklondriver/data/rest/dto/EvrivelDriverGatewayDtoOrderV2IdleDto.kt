/*
 * Holds the idle-time details of an order as Gson maps them from JSON: counters, a cost, an active
 * flag and three Long timestamps, all nullable.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Values are kept exactly as parsed. No unit conversion is done, and fields such as time and
 * total_idle_seconds are not checked against each other.
 */
data class EvrivelDriverGatewayDtoOrderV2IdleDto(
    @field:SerializedName("time")
    val time: Int? = null,
    @field:SerializedName("paid_time")
    val paidTime: Int? = null,
    @field:SerializedName("cost")
    val cost: Double? = null,
    @field:SerializedName("is_active")
    val isActive: Boolean? = null,
    @field:SerializedName("active_idle_started_at")
    val activeIdleStartedAt: Long? = null,
    @field:SerializedName("paid_idle_started_at")
    val paidIdleStartedAt: Long? = null,
    @field:SerializedName("cancellation_by_idle_available_at")
    val cancellationByIdleAvailableAt: Long? = null,
    @field:SerializedName("total_idle_seconds")
    val totalIdleSeconds: Int? = null,
    @field:SerializedName("paid_idle_time_seconds")
    val paidIdleTimeSeconds: Int? = null
)
