/*
 * Wraps order details under the JSON key order_details, and the field stays null when the key is
 * absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeferredOrderOrderTakingAcceptedDto(
    @SerializedName("order_details")
    val orderDetails: EvrivelDriverGatewayDtoDeferredOrderOrderDetailsDto? = null
)
