/*
 * Carries the values that startTicket puts into the ticket screen's intent extras.
 */
package ua.com.evrivel.uklondriver.features.orders.tickets.details

data class TicketDetailsExtras(
    val orderId: String,
    val ticketType: String,
    val ticketReason: String,
    val openedFromActivity: TicketDetailsActivity.OpenedFrom?
)
