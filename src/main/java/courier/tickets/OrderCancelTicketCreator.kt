/*
 * Sends an order change ticket asking to cancel an order. It uses the status change reason and
 * always sets the activity type to the driver requested cancel type.
 */
package courier.tickets

import app.driver2.DriverApi
import app.ticket2.CancelReason
import app.ticket2.Ticket
import app.ticket2.TicketCategory
import app.ticket2.TicketReason

class OrderCancelTicketCreator(private val section: DriverApi.AccountDeletionApi) {

    suspend fun createOrderCancelTicket(orderId: String) {
        section.sendTicket(
            Ticket(
                ticketType = TicketCategory.ORDER_CHANGE.value,
                ticketReason = TicketReason.ORDER_STATUS_CHANGE.reason,
                orderId = orderId,
                comment = null,
                riderId = null,
                activityType = CancelReason.DELIVERY_DRIVER_REQUESTED_ORDER_CANCEL.type
            )
        )
    }
}
