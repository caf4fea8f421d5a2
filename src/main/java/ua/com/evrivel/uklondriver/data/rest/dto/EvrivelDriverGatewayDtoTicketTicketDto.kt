package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Ticket with its type, reason and status.
 */
data class EvrivelDriverGatewayDtoTicketTicketDto(
    @field:c_2("ticket_id")
    val ticketId: String? = null,
    @field:c_2("ticket_type")
    val ticketType: String? = null,
    @field:c_2("ticket_reason")
    val ticketReason: String? = null,
    @field:c_2("status")
    val status: String? = null,
    /**
     * Creation time of the ticket.
     */
    @field:c_2("created_at")
    val createdAt: Long? = null,
)
