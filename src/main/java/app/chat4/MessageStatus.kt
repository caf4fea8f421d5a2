/*
 * Message states, each carrying a priority that rises from NONE (0) to READ (6).
 */
package app.chat4

enum class MessageStatus(val priority: Int) {
    NONE(0),
    TYPING(1),
    SEND_ERROR(2),
    SENDING(3),
    SENT(4),
    DELIVERED(5),
    READ(6),
}
