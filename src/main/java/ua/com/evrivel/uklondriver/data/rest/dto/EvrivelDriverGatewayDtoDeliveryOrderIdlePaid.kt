package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * cost is a Double, so adding costs can pick up floating-point rounding.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderIdlePaid(
    @field:JsonName("started_at")
    val startedAt: Long? = null,
    @field:JsonName("completed_seconds")
    val completedSeconds: Int? = null,
    @field:JsonName("cost")
    val cost: Double? = null
)
