package app.tickets.mapping

import app.domain.CaseStatus
import app.numeric.secondsToMillis
import app.ticket2.TicketHistory
import app.ticket2.TicketReason
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoTicketTicketDto

class TicketListMapper {

    /**
     * A null response gives an empty list. Ids keep only their first 8 characters, and createdAt
     * becomes timestamp, from seconds to millis, or 0 when missing.
     */
    fun toTickets(ticketsResponse: List<EvrivelDriverGatewayDtoTicketTicketDto>?): List<TicketHistory> =
        ticketsResponse?.map { ticketResponse ->
            TicketHistory(
                ticketId = ticketResponse.ticketId?.take(8) ?: "",
                ticketReason = TicketReason.fromReason(ticketResponse.ticketReason),
                timestamp = ticketResponse.createdAt?.secondsToMillis() ?: 0,
                status = CaseStatus.fromValue(ticketResponse.status),
            )
        } ?: emptyList()
}
