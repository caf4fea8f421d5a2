package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Both fields are nullable. completedSeconds holds whole seconds as an Int.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderIdleFree(
    @field:JsonName("ends_at")
    val endsAt: Long? = null,
    @field:JsonName("completed_seconds")
    val completedSeconds: Int? = null
)
