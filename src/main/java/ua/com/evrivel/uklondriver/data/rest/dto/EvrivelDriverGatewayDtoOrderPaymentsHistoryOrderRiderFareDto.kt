package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * One rider's cash amount for an order item; fields may be null.
 */
data class EvrivelDriverGatewayDtoOrderPaymentsHistoryOrderRiderFareDto(
    @c_2("order_item_id")
    val orderItemId: String? = null,
    @c_2("rider_id")
    val riderId: String? = null,
    @c_2("cash_amount")
    val cashAmount: EvrivelDriverGatewayDtoEncryptedMoneyDto? = null
)
