package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field may be null, including isActive; only activeIdleStartedAt is a Long.
 */
data class EvrivelDriverGatewayDtoOrderIdleDto(
    @field:c_2("time") val time: Int? = null,
    @field:c_2("paid_time") val paidTime: Int? = null,
    @field:c_2("cost") val cost: Double? = null,
    @field:c_2("is_active") val isActive: Boolean? = null,
    @field:c_2("active_idle_started_at") val activeIdleStartedAt: Long? = null,
    @field:c_2("total_idle_seconds") val totalIdleSeconds: Int? = null
)
