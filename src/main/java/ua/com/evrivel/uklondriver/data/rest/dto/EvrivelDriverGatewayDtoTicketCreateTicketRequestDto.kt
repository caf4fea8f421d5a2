package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Request to create new ticket.
 */
data class EvrivelDriverGatewayDtoTicketCreateTicketRequestDto(
    @field:SerializedName("ticketType")
    val ticketType: String? = null,
    @field:SerializedName("ticketReason")
    val ticketReason: String? = null,
    /**
     * Can be null.
     */
    @field:SerializedName("orderId")
    val orderId: String? = null,
    /**
     * Can be null.
     */
    @field:SerializedName("riderId")
    val riderId: String? = null,
    @field:SerializedName("comment")
    val comment: String? = null,
    @field:SerializedName("activityType")
    val activityType: String? = null,
)
