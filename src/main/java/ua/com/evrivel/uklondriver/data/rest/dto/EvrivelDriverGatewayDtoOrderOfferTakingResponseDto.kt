/*
 * Gson-mapped result of taking an order offer: order id, status, and optional processing, accepted
 * or declined parts.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Because processing is typed Any?, Gson fills it with generic maps, lists or primitives, not a
 * typed object.
 */
data class EvrivelDriverGatewayDtoOrderOfferTakingResponseDto(
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("status") val status: EvrivelDriverGatewayDtoOrderOrderStatusDto? = null,
    @SerializedName("processing") val processing: Any? = null,
    @SerializedName("accepted") val accepted: EvrivelDriverGatewayDtoOrderOrderTakingAcceptedDto? = null,
    @SerializedName("declined") val declined: EvrivelDriverGatewayDtoOrderOfferTakingDeclinedDto? = null,
)
