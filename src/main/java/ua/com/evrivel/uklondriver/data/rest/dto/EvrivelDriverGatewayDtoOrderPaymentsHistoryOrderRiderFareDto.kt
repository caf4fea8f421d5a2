/*
 * Gson-mapped rider fare for an order's payment history, with each field left null when its JSON
 * key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderPaymentsHistoryOrderRiderFareDto(
    @SerializedName("order_item_id")
    val orderItemId: String? = null,
    @SerializedName("rider_id")
    val riderId: String? = null,
    @SerializedName("cash_amount")
    val cashAmount: EvrivelDriverGatewayDtoEncryptedMoneyDto? = null
)
