/*
 * Pairs a message list with rider details under value equality built from both fields.
 */
package app.chat4

import app.rider.RiderInfo

class ChatMessageFullInfo(
    val messages: List<ChatMessage>,
    val riderInfo: RiderInfo
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessageFullInfo) return false
        // List equality is element by element and order-sensitive, so the same messages in a
        // different order make the objects unequal.
        if (messages != other.messages) return false
        if (riderInfo != other.riderInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = messages.hashCode()
        result = 31 * result + riderInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatMessageFullInfo(messages=$messages, riderInfo=$riderInfo)"
    }
}
