/*
 * Submits a support ticket for an order through the tickets API. It copies a Params value into a
 * Ticket and converts the category and reason enums to their value and reason strings.
 */
package app.ticket

import app.driver2.DriverApi
import app.ticket2.Ticket
import app.ticket2.TicketCategory
import app.ticket2.TicketReason

class TicketRequestSender(
    private val ticketsSection: DriverApi.AccountDeletionApi
) {

    /**
     * The defaults describe an order status change ticket; only orderId and activityType must be
     * given.
     */
    data class Params(
        val orderId: String,
        val activityType: String,
        val ticketType: TicketCategory = TicketCategory.ORDER_CHANGE,
        val ticketReason: TicketReason = TicketReason.ORDER_STATUS_CHANGE,
        val comment: String? = null,
        val riderId: String? = null
    )

    suspend fun submitTicket(
        params: Params
    ) {
        ticketsSection.sendTicket(
            Ticket(
                ticketType = params.ticketType.value,
                ticketReason = params.ticketReason.reason,
                orderId = params.orderId,
                comment = params.comment,
                riderId = params.riderId,
                activityType = params.activityType
            )
        )
    }

}
