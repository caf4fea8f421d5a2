/*
 * Records one status entry of a ticket at a timestamp; reason may be null.
 */
package app.ticket2

import app.domain.CaseStatus

data class TicketHistory(
    val ticketId: String,
    val ticketReason: TicketReason?,
    val status: CaseStatus,
    val timestamp: Long
)
