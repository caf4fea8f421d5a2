/*
 * Carries an order's unread-chat flag with value equality: two instances are equal only when both
 * orderId and hasUnreadMessages match, and hashCode mixes those same two fields.
 */
package app.chat4

class ChatInfo(
    private val orderId: String,
    val hasUnreadMessages: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatInfo) return false
        if (orderId != other.orderId) return false
        if (hasUnreadMessages != other.hasUnreadMessages) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + hasUnreadMessages.hashCode()
        return result
    }

    override fun toString(): String {
        // orderId is private but still appears in the printed form.
        return "ChatInfo(orderId=$orderId, hasUnreadMessages=$hasUnreadMessages)"
    }
}
