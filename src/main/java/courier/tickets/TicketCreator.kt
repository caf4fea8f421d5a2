package courier.tickets

import app.driver2.DriverApi
import app.ticket2.Ticket
import app.ticket2.TicketCategory
import app.ticket2.TicketReason

class TicketCreator(private val section: DriverApi.AccountDeletionApi) {

    /**
     * The caller chooses the category and reason, while the compensation amount is always null.
     */
    suspend fun createTicket(
        orderId: String,
        ticketType: TicketCategory,
        ticketReason: TicketReason,
        comment: String
    ) {
        section.createTicket(
            Ticket(
                type = ticketType.value,
                subtype = ticketReason.reason,
                objectId = orderId,
                text = comment,
                clientCompensationAmount = null
            )
        )
    }
}
