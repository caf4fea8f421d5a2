/*
 * Copies a Ticket's six fields one to one into the gateway create-ticket request DTO, with no
 * defaults or conversions applied.
 */
package app.tickets.mapping

import app.ticket2.Ticket
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoTicketCreateTicketRequestDto

class TicketCreateRequestMapper {

    fun toRequest(ticket: Ticket) = EvrivelDriverGatewayDtoTicketCreateTicketRequestDto(
        ticketType = ticket.ticketType,
        ticketReason = ticket.ticketReason,
        orderId = ticket.orderId,
        riderId = ticket.riderId,
        comment = ticket.comment,
        activityType = ticket.activityType,
    )
}
