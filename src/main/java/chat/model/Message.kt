/*
 * Holds one chat message for the chat UI, pairing its author and optional text with a typed
 * content, a delivery status and an optional send error.
 */
package chat.model

import app.chat4.MessageStatus
import com.google.android.gms.maps.model.LatLng
import java.util.Date

data class Message(
    val id: String,
    override val user: User,
    override val text: String?, // text content
    override val createdAt: Date,
    val messageId: Long?,
    val content: MessageContent,
    val status: MessageStatus,
    val sendError: SendError?,
) : chatui.ChatMessage {

    /**
     * Content is undefined, plain text or a map location, so a when over it covers exactly these
     * three cases.
     */
    sealed interface MessageContent {
        data object Undefined : MessageContent
        data class PlainText(val text: String?) : MessageContent
        data class Location(val latLng: LatLng) : MessageContent
    }

    /**
     * Carries a callback that takes a String and returns nothing.
     */
    data class SendError(val callback: (String) -> Unit)

}
