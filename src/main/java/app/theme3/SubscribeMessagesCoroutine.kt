/*
 * Stores the latest messages on the presenter, maps each one to the chat UI's Message and shows
 * them. It then runs a status update if one is pending. Every message's user gets the rider info's
 * avatar and gender, an empty name and an offline flag, whatever its sender id.
 */
package app.theme3

import app.chat4.ChatMessage
import app.chat4.ChatMessageFullInfo
import app.chat4.MessageStatus
import app.common.StringUtils
import chat.model.Message
import chat.model.User
import chat.model.toAvatar
import com.google.android.gms.maps.model.LatLng
import java.util.Date

internal suspend fun subscribeMessagesCoroutine(presenter: ChatPresenter, messageInfo: ChatMessageFullInfo) {
    presenter.messages = messageInfo.messages
    presenter.view.showMessages(messageInfo.messages.map { message ->
        val messageContent = when (val content = message.content) {
            is ChatMessage.MessageContent.PlainText ->
                Message.MessageContent.PlainText(content.message)
            is ChatMessage.MessageContent.Location ->
                Message.MessageContent.Location(LatLng(content.lat.toDouble(), content.lng.toDouble()))
            ChatMessage.MessageContent.Undefined ->
                Message.MessageContent.Undefined
        }
        // createdAt converts sentAt from seconds to milliseconds. The text field is set only for
        // plain-text content and is null otherwise.
        Message(
            id = message.randomId,
            user = User(
                id = message.senderId,
                name = "",
                avatar = toAvatar(messageInfo.riderInfo),
                gender = messageInfo.riderInfo.gender,
                isOnline = false
            ),
            text = (messageContent as? Message.MessageContent.PlainText)?.text,
            createdAt = Date(StringUtils.secondsToMillis(message.sentAt)),
            messageId = message.messageId,
            content = messageContent,
            status = message.status,
            sendError =
            if (message.status == MessageStatus.SEND_ERROR) {
                // Only messages in SEND_ERROR get a retry callback, and it is bound to that
                // message's randomId.
                Message.SendError { presenter.onRetrySendMessageClicked(message.randomId) }
            } else {
                null
            }
        )
    })

    // Runs only when an update was requested earlier.
    if (presenter.statusUpdatePending) {
        // This receives the list stored at the top, so the update covers exactly the messages just
        // shown.
        presenter.updateMessagesStatus(presenter.messages)
    }
}
