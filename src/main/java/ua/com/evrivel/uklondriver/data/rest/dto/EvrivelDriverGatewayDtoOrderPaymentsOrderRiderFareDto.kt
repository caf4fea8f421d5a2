/*
 * Gson form of one rider's fare on an order item: the rider id and a cash amount held as a money
 * object, each field nullable.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderPaymentsOrderRiderFareDto(

    @SerializedName("order_item_id")
    val orderItemId: String? = null,

    @SerializedName("rider_id")
    val riderId: String? = null,

    @SerializedName("cash_amount")
    val cashAmount: EvrivelDriverGatewayDtoPaymentsMoneyDto? = null,

)
