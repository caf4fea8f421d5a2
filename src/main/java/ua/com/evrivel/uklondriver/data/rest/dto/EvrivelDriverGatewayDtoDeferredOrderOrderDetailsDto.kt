package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * rider and address are each optional and may be null independently of one another.
 */
data class EvrivelDriverGatewayDtoDeferredOrderOrderDetailsDto(
    @c_2("rider")
    val rider: EvrivelDriverGatewayDtoOrderRiderDetailsDto? = null,
    @c_2("address")
    val address: EvrivelDriverGatewayDtoOrderAddressDetailsDto? = null
)
