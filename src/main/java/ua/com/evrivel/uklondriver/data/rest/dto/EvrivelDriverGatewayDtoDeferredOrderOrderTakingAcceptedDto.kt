package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * orderDetails may be null, so check it before reading its rider or address.
 */
data class EvrivelDriverGatewayDtoDeferredOrderOrderTakingAcceptedDto(
    @c_2("order_details")
    val orderDetails: EvrivelDriverGatewayDtoDeferredOrderOrderDetailsDto? = null
)
