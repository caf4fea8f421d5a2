/*
 * Sends a compensation ticket for an order. The category is fixed to compensation, the caller
 * picks the reason and supplies the comment text, and no rider is attached.
 */
package courier.tickets

import app.driver2.DriverApi
import app.ticket2.Ticket
import app.ticket2.TicketCategory
import app.ticket2.TicketReason

class CompensationTicketCreator(private val section: DriverApi.AccountDeletionApi) {

    suspend fun createCompensationTicket(orderId: String, ticketReason: TicketReason, comment: String) {

        section.sendTicket(
            Ticket(
                ticketType = TicketCategory.COMPENSATION.value,
                ticketReason = ticketReason.reason,
                orderId = orderId,
                comment = comment,
                riderId = null
            )
        )
    }
}
