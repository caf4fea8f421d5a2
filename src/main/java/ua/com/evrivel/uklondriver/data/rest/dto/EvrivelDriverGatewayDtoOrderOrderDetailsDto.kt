package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every section defaults to null, so an order may arrive with any of them missing.
 */
data class EvrivelDriverGatewayDtoOrderOrderDetailsDto(

    @c_2("rider")
    val rider: EvrivelDriverGatewayDtoOrderRiderDetailsDto? = null,

    @c_2("address")
    val address: EvrivelDriverGatewayDtoOrderAddressDetailsDto? = null,

    @c_2("time")
    val time: EvrivelDriverGatewayDtoOrderTimeDetailsDto? = null,

    @c_2("delivery")
    val delivery: EvrivelDriverGatewayDtoOrderDeliveryDetailsDto? = null

)
