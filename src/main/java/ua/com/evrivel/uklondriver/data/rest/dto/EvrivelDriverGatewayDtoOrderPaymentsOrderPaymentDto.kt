package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field is nullable and defaults to null, so the class can be built with no arguments and
 * any value may be missing.
 */
data class EvrivelDriverGatewayDtoOrderPaymentsOrderPaymentDto(

    @c_2("order_uid")
    val orderUid: String? = null,

    @c_2("order_cost")
    val orderCost: Double? = null,

    @c_2("service_fee")
    val serviceFee: Double? = null,

    @c_2("fee_type")
    val feeType: EvrivelDriverGatewayDtoOrderPaymentsFeeTypeDto? = null,

    @c_2("event_time")
    val eventTime: String? = null,

    @c_2("event_timestamp")
    val eventTimestamp: Long? = null,

)
