/*
 * Generic ticket sender: the caller chooses the category, reason and comment for an order. The
 * enums are converted to their value and reason fields, and the rider is always left null.
 */
package courier.tickets

import app.driver2.DriverApi
import app.ticket2.Ticket
import app.ticket2.TicketCategory
import app.ticket2.TicketReason

class TicketCreator(private val section: DriverApi.AccountDeletionApi) {

    suspend fun createTicket(
        orderId: String,
        ticketType: TicketCategory,
        ticketReason: TicketReason,
        comment: String
    ) {
        section.sendTicket(
            Ticket(
                ticketType = ticketType.value,
                ticketReason = ticketReason.reason,
                orderId = orderId,
                comment = comment,
                riderId = null
            )
        )
    }
}
