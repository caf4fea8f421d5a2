package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both values default to null, so either may be absent.
 */
data class EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStartartedDto(

    @field:c_2("paid_idle_starting_time") val paidIdleStartingTime: kotlin.Long? = null,

    @field:c_2("cancellation_by_idle_available_at") val cancellationByIdleAvailableAt: kotlin.Long? = null
)
