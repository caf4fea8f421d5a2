package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every property is nullable with a null default, so any idle field may be absent. The started-at
 * and available-at values are Long, while the durations are Int.
 */
data class EvrivelDriverGatewayDtoOrderV2IdleDto(
    @field:c_2("time")
    val time: Int? = null,
    @field:c_2("paid_time")
    val paidTime: Int? = null,
    @field:c_2("cost")
    val cost: Double? = null,
    @field:c_2("is_active")
    val isActive: Boolean? = null,
    @field:c_2("active_idle_started_at")
    val activeIdleStartedAt: Long? = null,
    @field:c_2("paid_idle_started_at")
    val paidIdleStartedAt: Long? = null,
    @field:c_2("cancellation_by_idle_available_at")
    val cancellationByIdleAvailableAt: Long? = null,
    @field:c_2("total_idle_seconds")
    val totalIdleSeconds: Int? = null,
    @field:c_2("paid_idle_time_seconds")
    val paidIdleTimeSeconds: Int? = null
)
