/*
 * One chat message whose messageId may be null; content is sealed, so an exhaustive when over it
 * lists Undefined, PlainText and Location.
 */
package app.chat4

data class ChatMessage (
    val messageId: Long?,
    val orderId: String,
    val randomId: String,
    val senderId: String,
    val status: MessageStatus,
    val sentAt: Long,
    val content: MessageContent
) {
    sealed interface MessageContent {
        data object Undefined: MessageContent
        data class PlainText(val message: String): MessageContent
        data class Location(val lat: Float, val lng: Float): MessageContent
    }
}
