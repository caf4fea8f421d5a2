/*
 * Turns ticket history records into list items, replacing each record's status and reason with
 * Android resource ids for an icon and two titles. mapTickets is the only entry point: it walks
 * the list once and calls the three private lookups for each record. Ticket id and timestamp pass
 * through unchanged.
 */
package tickets.history

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.domain.CaseStatus
import app.ticket2.TicketHistory
import app.ticket2.TicketReason
import courier.main.animation.TicketHistoryItem

internal class TicketHistoryMapper {

    /**
     * Keeps input order and size: three records give three items, and an empty list gives an empty
     * list.
     */
    fun mapTickets(ticketsHistory:List<TicketHistory>): List<TicketHistoryItem> {
        return ticketsHistory.map { item ->
            TicketHistoryItem(
                ticketId = item.ticketId,
                ticketReasonStringResId = item.ticketReason.getReasonTitle(),
                statusStringResId = item.status.getStatusTitle(),
                statusImageResId = item.status.getStatusIcon(),
                timestamp = item.timestamp
            )
        }
    }

    @DrawableRes
    private fun CaseStatus.getStatusIcon(): Int = when (this) {
        CaseStatus.OPEN -> R.drawable.ic_ticket_open

        CaseStatus.WAITING_FOR_FINAL_APPROVE,
        CaseStatus.IN_PROGRESS,
        -> R.drawable.ic_ticket_pending

        CaseStatus.CLOSED_APPROVED -> R.drawable.ic_ticket_approved
        CaseStatus.CLOSED_REJECTED -> R.drawable.ic_ticket_rejected
        CaseStatus.CLOSED_CANCELLED -> R.drawable.ic_ticket_cancelled
        else -> R.drawable.ic_ticket_circle_answer
    }

    @StringRes
    private fun CaseStatus.getStatusTitle(): Int = when (this) {
        CaseStatus.OPEN -> R.string.FPTicketNew

        CaseStatus.IN_PROGRESS
        -> R.string.FPTicketInProgress

        CaseStatus.WAITING_FOR_FINAL_APPROVE -> R.string.FPTicketClosing
        CaseStatus.CLOSED_APPROVED -> R.string.FPTicketClosedApproved
        CaseStatus.CLOSED_CANCELLED -> R.string.FPTicketClosedCancelled
        CaseStatus.CLOSED_REJECTED -> R.string.FPTicketClosedRejected
        else -> R.string.FPTicketAnswered
    }

    @StringRes
    private fun TicketReason?.getReasonTitle(): Int = when (this) {
        TicketReason.RIDER_ABSENCE -> {
            R.string.RiderAbsence
        }

        TicketReason.PAYMENT_REFUSAL -> {
            R.string.PaymentRefusal
        }

        TicketReason.RECALCULATION_PAYMENT_REFUSAL -> R.string.PaymentRefusalRecalc
        TicketReason.IDLE -> {
            R.string.Idle
        }

        TicketReason.MAP_ERROR -> R.string.MapError
        TicketReason.INTERIOR_DAMAGE -> R.string.InteriorDamage
        TicketReason.ROUTE_COMPLAINT -> R.string.RouteComplaint
        TicketReason.LOST_THINGS -> R.string.LostThings
        TicketReason.ORDER_CHANGE -> R.string.OrderChangeReason
        TicketReason.DELIVERY -> {
            R.string.TicketDelivery
        }

        else -> {
            R.string.Unknown
        }
    }
}
