package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * order taking accepted
 *
 * @property orderDetails order details that was taken
 */

data class EvrivelDriverGatewayDtoOrderOrderTakingAcceptedDto(
    @c_2("order_details") val orderDetails: EvrivelDriverGatewayDtoOrderOrderDetailsDto? = null
)
