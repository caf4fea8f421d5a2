package courier.tickets

import app.driver2.DriverApi
import app.ticket2.Ticket
import app.ticket2.TicketCategory
import app.ticket2.TicketReason

class CompensationTicketCreator(private val section: DriverApi.AccountDeletionApi) {

    /**
     * The reason becomes the subtype and the comment the text; a compensation amount is never
     * sent.
     */
    suspend fun createCompensationTicket(orderId: String, ticketReason: TicketReason, comment: String) {

        section.createTicket(
            Ticket(
                type = TicketCategory.COMPENSATION.value,
                subtype = ticketReason.reason,
                objectId = orderId,
                text = comment,
                clientCompensationAmount = null
            )
        )
    }
}
