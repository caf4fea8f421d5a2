package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * The only field, id, defaults to null when not supplied.
 */
data class EvrivelDriverGatewayDtoPaymentOrderCostDto(
    @field:c_2("id")
    val id: String? = null
)
