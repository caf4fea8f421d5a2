package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field is nullable and defaults to null, so callers must handle any of them being absent.
 */
data class EvrivelDriverGatewayDtoV1ChatsChatDto(
    @field:c_2("order_id")
    val orderId: String? = null,
    @field:c_2("rider_id")
    val riderId: String? = null,
    @field:c_2("initiator_type")
    val initiatorType: String? = null,
    @field:c_2("status")
    val status: String? = null,
    @field:c_2("has_unread_messages")
    val hasUnreadMessages: Boolean? = null,
    @field:c_2("created_at")
    val createdAt: Long? = null,
)
