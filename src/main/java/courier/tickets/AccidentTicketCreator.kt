/*
 * Files an accident ticket for one order through the account deletion API section. Category and
 * reason are fixed, and no comment or rider is attached.
 */
package courier.tickets

import app.driver2.DriverApi
import app.ticket2.Ticket
import app.ticket2.TicketCategory
import app.ticket2.TicketReason

class AccidentTicketCreator(private val section: DriverApi.AccountDeletionApi) {

    suspend fun createAccidentTicket(orderId: String) {
        section.sendTicket(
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
