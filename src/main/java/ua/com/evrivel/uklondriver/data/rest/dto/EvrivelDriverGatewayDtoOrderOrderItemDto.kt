package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field defaults to null, and status stays a plain String.
 */
data class EvrivelDriverGatewayDtoOrderOrderItemDto(

    @field:c_2("id") val id: kotlin.String? = null,

    @field:c_2("status") val status: kotlin.String? = null,

    @field:c_2("rider_id") val riderId: kotlin.String? = null
)
