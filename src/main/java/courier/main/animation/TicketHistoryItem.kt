/*
 * Holds one entry of a ticket's history: its reason, its status text and icon as resource ids, and
 * a timestamp. Two entries are equal only when all five fields match, and hashing and `toString`
 * cover those same fields.
 */
package courier.main.animation

import androidx.annotation.DrawableRes

class TicketHistoryItem(
    val ticketId: String,
    val ticketReasonStringResId: Int,
    val statusStringResId: Int,
    @DrawableRes
    val statusImageResId: Int,
    val timestamp: Long
) {
    /**
     * Compares the fields in declaration order and returns at the first one that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketHistoryItem) return false

        if (ticketId != other.ticketId) return false
        if (ticketReasonStringResId != other.ticketReasonStringResId) return false
        if (statusStringResId != other.statusStringResId) return false
        if (statusImageResId != other.statusImageResId) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 chain. If `ticketId.hashCode()` is 1 and every other field is
     * 0, the result is 31⁴ = 923521.
     */
    override fun hashCode(): Int {
        var result = ticketId.hashCode()
        result = 31 * result + ticketReasonStringResId
        result = 31 * result + statusStringResId
        result = 31 * result + statusImageResId
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "TicketHistoryItem(ticketId=$ticketId, ticketReasonStringResId=$ticketReasonStringResId, statusStringResId=$statusStringResId, statusImageResId=$statusImageResId, timestamp=$timestamp)"
    }
}
