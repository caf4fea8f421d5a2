package app.theme3

import app.chat4.ChatMessage
import app.chat4.ChatMessageFullInfo
import app.chat4.MessageStatus
import app.common.StringUtils
import chat.model.AvatarMapper
import chat.model.MessageItem
import chat.model.ChatUser
import com.google.android.gms.maps.model.LatLng
import java.util.Date

internal suspend fun subscribeMessagesCoroutine(presenter: ChatPresenter, messageInfo: ChatMessageFullInfo) {
    // Stored before rendering; the pending status update below reads this list.
    presenter.messages = messageInfo.messages
    if (presenter.messages.isNotEmpty()) {
        presenter.chatView.showMessages(messageInfo.messages.map { message ->
            val messageContent = when (val content = message.content) {
                is ChatMessage.MessageContent.PlainText ->
                    MessageItem.MessageContent.PlainTextContent(content.message)
                is ChatMessage.MessageContent.LocationPoint ->
                    MessageItem.MessageContent.LocationContent(LatLng(content.lat, content.lng))
                ChatMessage.MessageContent.Undefined ->
                    MessageItem.MessageContent.UndefinedContent
            }
            // Every sender gets the rider's avatar and gender, whoever sent it.
            MessageItem(
                randomId = message.randomId,
                senderId = ChatUser(
                    id = message.senderId,
                    name = "",
                    avatarUrl = AvatarMapper.toAvatar(messageInfo.riderInfo),
                    gender = messageInfo.riderInfo.gender,
                    isOnline = false
                ),
                deliveryUserId = "",
                sentAt = Date(StringUtils.secondsToMillis(message.sentAt)),
                messageId = message.messageId,
                messageContent = messageContent,
                messageStatus = message.status,
                sendRetryListener =
                if (message.status == MessageStatus.SEND_ERROR) {
                    // Only SEND_ERROR messages get a retry handler, keyed by randomId.
                    MessageItem.SendRetryListener { presenter.onRetrySendMessageClicked(message.randomId) }
                } else {
                    null
                }
            )
        })

        // Runs only when an update was requested earlier; empty lists skip it.
        if (presenter.isStatusUpdatePending) {
            presenter.triggerUpdateMessagesStatus(presenter.messages)
        }
    } else {
        // An empty list shows the empty state instead of a message list.
        presenter.chatView.showEmptyChat()
    }
}
