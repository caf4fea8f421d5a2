package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor.
 */
data class EvrivelDriverGatewayDtoItemListPaymentsPendingPaymentDto(
    @c_2(value = "items")
    val items: List<EvrivelDriverGatewayDtoPaymentsPendingPaymentDto>?=null,
)
