package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * All fields default to null. Started, rejected and completed are independent fields, so more than
 * one may be set.
 */
data class EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStateDto(

    @field:c_2("orderId") val orderId: kotlin.String? = null,

    @field:c_2("status") val status: EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStatusDto? = null,

    @field:c_2("started") val started: EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStartartedDto? = null,

    @field:c_2("rejected") val rejected: EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleRejectedDto? = null,

    @field:c_2("completed") val completed: EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleCompletedDto? = null
)
