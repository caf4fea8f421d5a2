package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * All fields default to null, so callers must handle each one being absent.
 */
data class EvrivelDriverGatewayDtoOrderPaymentsOrderRiderFareDto(

    @c_2("order_item_id")
    val orderItemId: String? = null,

    @c_2("rider_id")
    val riderId: String? = null,

    @c_2("cash_amount")
    val cashAmount: EvrivelDriverGatewayDtoPaymentsMoneyDto? = null,

)
