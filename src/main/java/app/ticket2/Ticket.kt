/*
 * Holds a ticket's type, reason, order ID and optional comment, rider, activity.
 */
package app.ticket2

data class Ticket(
    val ticketType: String,
    val ticketReason: String,
    val orderId: String,
    val comment: String?,
    val riderId: String?,
    val activityType: String? = null
)
