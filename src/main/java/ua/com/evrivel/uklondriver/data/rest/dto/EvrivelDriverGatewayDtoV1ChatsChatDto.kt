/*
 * Holds one chat record parsed by Gson, mapping snake_case JSON keys onto nullable properties, so
 * any key missing from the response leaves its property null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Callers must handle null for every field, including hasUnreadMessages, which can be null as well
 * as true or false.
 */
data class EvrivelDriverGatewayDtoV1ChatsChatDto(
    @field:SerializedName("order_id")
    val orderId: String? = null,
    @field:SerializedName("rider_id")
    val riderId: String? = null,
    @field:SerializedName("initiator_type")
    val initiatorType: String? = null,
    @field:SerializedName("status")
    val status: String? = null,
    @field:SerializedName("has_unread_messages")
    val hasUnreadMessages: Boolean? = null,
    @field:SerializedName("created_at")
    val createdAt: Long? = null,
)
