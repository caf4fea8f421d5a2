/*
 * Sends an order change ticket with the status change reason for one order.
 */
package courier.tickets

import app.driver2.DriverApi
import app.ticket2.CancelReason
import app.ticket2.Ticket
import app.ticket2.TicketCategory
import app.ticket2.TicketReason

class OrderStatusTicketCreator(private val section: DriverApi.AccountDeletionApi) {

    /**
     * With no activityType the ticket goes out with a null activity type; when one is given, only
     * its type value is sent.
     */
    suspend fun createOrderStatusTicket(orderId: String, activityType: CancelReason? = null) {
        section.sendTicket(
            Ticket(
                ticketType = TicketCategory.ORDER_CHANGE.value,
                ticketReason = TicketReason.ORDER_STATUS_CHANGE.reason,
                orderId = orderId,
                comment = null,
                riderId = null,
                activityType = activityType?.type
            )
        )
    }
}
