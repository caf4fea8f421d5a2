package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Request to create new ticket.
 */
data class EvrivelDriverGatewayDtoTicketCreateTicketRequestDto(
    @field:c_2("ticketType")
    val ticketType: String? = null,
    @field:c_2("ticketReason")
    val ticketReason: String? = null,
    /**
     * Can be null.
     */
    @field:c_2("orderId")
    val orderId: String? = null,
    /**
     * Can be null.
     */
    @field:c_2("riderId")
    val riderId: String? = null,
    @field:c_2("comment")
    val comment: String? = null,
    @field:c_2("activityType")
    val activityType: String? = null,
)
