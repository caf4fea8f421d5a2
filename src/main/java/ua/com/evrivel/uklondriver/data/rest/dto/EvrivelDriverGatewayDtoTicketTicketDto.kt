package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Ticket with its type, reason and status.
 */
data class EvrivelDriverGatewayDtoTicketTicketDto(
    @field:SerializedName("ticket_id")
    val ticketId: String? = null,
    @field:SerializedName("ticket_type")
    val ticketType: String? = null,
    @field:SerializedName("ticket_reason")
    val ticketReason: String? = null,
    @field:SerializedName("status")
    val status: String? = null,
    /**
     * Creation time of the ticket.
     */
    @field:SerializedName("created_at")
    val createdAt: Long? = null,
)
