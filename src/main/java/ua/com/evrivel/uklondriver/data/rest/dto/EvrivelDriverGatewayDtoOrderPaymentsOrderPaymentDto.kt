/*
 * Holds one order's payment as Gson reads it from JSON. It carries the order cost, the service fee
 * with its fee type, and the event time both as text and as a number. Every field is nullable and
 * defaults to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderPaymentsOrderPaymentDto(

    @SerializedName("order_uid")
    val orderUid: String? = null,

    @SerializedName("order_cost")
    val orderCost: Double? = null,

    @SerializedName("service_fee")
    val serviceFee: Double? = null,

    @SerializedName("fee_type")
    val feeType: EvrivelDriverGatewayDtoOrderPaymentsFeeTypeDto? = null,

    @SerializedName("event_time")
    val eventTime: String? = null,

    @SerializedName("event_timestamp")
    val eventTimestamp: Long? = null,

)
