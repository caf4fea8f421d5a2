/*
 * Sends a ticket for one order with the accident category and reason fixed, and no comment or
 * rider.
 */
package app.ticket

import app.driver2.DriverApi
import app.ticket2.Ticket
import app.ticket2.TicketCategory
import app.ticket2.TicketReason

class AccidentTicketSender(
    private val ticketsSection: DriverApi.AccountDeletionApi
) {

    /**
     * Exceptions from sendTicket are not caught here and reach the caller.
     */
    suspend fun sendAccidentTicket(
        orderId: String
    ) {
        ticketsSection.sendTicket(
            Ticket(
                ticketType = TicketCategory.ACCIDENT.value,
                ticketReason = TicketReason.ACCIDENT.reason,
                orderId = orderId,
                comment = null,
                riderId = null
            )
        )
    }
}
