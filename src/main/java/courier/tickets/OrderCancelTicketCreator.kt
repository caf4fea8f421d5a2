package courier.tickets

import app.driver2.DriverApi
import app.ticket2.CancelReason
import app.ticket2.Ticket
import app.ticket2.TicketCategory
import app.ticket2.TicketReason

class OrderCancelTicketCreator(private val section: DriverApi.AccountDeletionApi) {

    /**
     * Same ticket as createOrderStatusTicket given DELIVERY_DRIVER_REQUESTED_ORDER_CANCEL;
     * category, reason and activity are all fixed here.
     */
    suspend fun createOrderCancelTicket(orderId: String) {
        section.createTicket(
            Ticket(
                type = TicketCategory.ORDER_CHANGE.value,
                subtype = TicketReason.ORDER_STATUS_CHANGE.reason,
                objectId = orderId,
                text = null,
                clientCompensationAmount = null,
                activity = CancelReason.DELIVERY_DRIVER_REQUESTED_ORDER_CANCEL.type
            )
        )
    }
}
