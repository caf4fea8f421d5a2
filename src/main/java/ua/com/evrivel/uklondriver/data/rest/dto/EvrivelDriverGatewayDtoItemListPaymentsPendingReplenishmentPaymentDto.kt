package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Data-class equals and hashCode compare the whole items list element by element.
 */
data class EvrivelDriverGatewayDtoItemListPaymentsPendingReplenishmentPaymentDto(
    @c_2(value = "items")
    val items: List<EvrivelDriverGatewayDtoPaymentsPendingReplenishmentPaymentDto>?=null,
)
