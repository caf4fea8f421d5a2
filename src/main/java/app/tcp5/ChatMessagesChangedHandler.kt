/*
 * Decodes an incoming chat packet, confirms delivery when the packet asks for it, and publishes
 * the whole message batch as one list of ChatMessage on messages. handle parses the bytes,
 * optionally sends the confirmation, then maps each DTO through toMessageContent and
 * parseDeliveryStatus. It then emits the list and finally passes the packet text to logPacket.
 */
package app.tcp5

import app.chat4.ChatMessage
import app.chat4.ChatMessage.MessageContent
import app.chat4.MessageStatus
import app.logging2.Logger2
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.ChatMessageDto
import unnamed.ChatMessageType
import unnamed.OrderMessages

class ChatMessagesChangedHandler : PacketHandler {

    /**
     * Buffer of one with DROP_OLDEST: tryEmit never suspends, and while a collector has not yet
     * taken the buffered list, a newer list replaces it.
     */
    private val _messages = MutableSharedFlow<List<ChatMessage>>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Read-only view of _messages. Because replay is 1, a new collector immediately receives the
     * most recent list.
     */
    val messages: SharedFlow<List<ChatMessage>>
        get() = _messages.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (messageUid: String) -> Unit,
        logPacket: (text: String) -> Unit
    ) {
        val chatMessage = OrderMessages.parseFrom(packet.protoBytes)
        Logger2.instance.logVerbose("TCP_Received: ChatMessagesChangedDto [83] is parsed: \n$chatMessage")

        // The confirmation is sent before the list is emitted. If parseFrom throws, neither the
        // confirmation nor the emission happens.
        if (chatMessage.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(chatMessage.uid)
        }

        // All messages from one packet share the packet's orderId. A packet with an empty batch
        // emits an empty list.
        _messages.tryEmit(chatMessage.messagesList.map { message ->
            ChatMessage(
                messageId = message.messageId,
                orderId = chatMessage.orderId,
                randomId = message.randomId,
                senderId = message.senderId,
                status = parseDeliveryStatus(message.status),
                sentAt = message.sentAt,
                content = toMessageContent(message),
            )
        })

        logPacket(chatMessage.toString())
    }

    private fun toMessageContent(chatMessageDto: ChatMessageDto): MessageContent {
        return when (chatMessageDto.messageType) {
            // Null, unspecified and unrecognized types all fall back to Undefined, so an unknown
            // type never fails the mapping.
            null,
            ChatMessageType.CHAT_MESSAGE_TYPE_DTO_UNSPECIFIED,
            ChatMessageType.UNRECOGNIZED -> MessageContent.Undefined

            ChatMessageType.CHAT_MESSAGE_TYPE_DTO_PLAIN_TEXT -> MessageContent.PlainText(
                message = chatMessageDto.content.plainText.message
            )

            ChatMessageType.CHAT_MESSAGE_TYPE_DTO_LOCATION -> MessageContent.Location(
                lat = chatMessageDto.content.location.lat,
                lng = chatMessageDto.content.location.lng,
            )
        }
    }

    private fun parseDeliveryStatus(status: String): MessageStatus {
        // Matching is exact and case-sensitive: "read" gives READ, but "Read" or any other string
        // gives NONE.
        return when (status) {
            "read" -> MessageStatus.READ
            "delivered" -> MessageStatus.DELIVERED
            "sent" -> MessageStatus.SENT
            else -> MessageStatus.NONE
        }
    }
}
