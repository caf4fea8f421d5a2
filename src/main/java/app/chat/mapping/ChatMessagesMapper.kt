/*
 * Turns a paged chat-messages response into ChatMessage domain objects plus a flag telling whether
 * more pages remain. toPagedMessages feeds the items through toChatMessages, which stamps each
 * message with the caller's orderId. It converts the status string through asReadStatus and the
 * payload through toMessageContent.
 */
package app.chat.mapping

import app.chat4.ChatMessage
import app.chat4.MessageStatus
import app.numeric.isTrue
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelChatsChatMessagesDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoV1ChatsChatMessageDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoV1ChatsChatMessageDto.MessageType

class ChatMessagesMapper {

    /**
     * A null items list yields an empty message list, and the Boolean comes from hasMoreItems
     * through isTrue.
     */
    fun toPagedMessages(
        orderId: String,
        response: EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelChatsChatMessagesDto,
    ): Pair<List<ChatMessage>, Boolean> =
        Pair(
            first = (response.items ?: emptyList()).toChatMessages(orderId),
            second = response.hasMoreItems.isTrue(),
        )

    private fun List<EvrivelDriverGatewayDtoV1ChatsChatMessageDto>.toChatMessages(orderId: String) =
        this.map { message ->
            ChatMessage(
                messageId = message.id,
                orderId = orderId,
                randomId = message.randomId,
                senderId = message.senderId,
                status = message.status.asReadStatus(),
                sentAt = message.sentAt,
                content = message.toMessageContent(),
            )
        }

    /**
     * The when is an expression with no else, so it must cover every MessageType, and a new enum
     * constant needs a branch here.
     */
    private fun EvrivelDriverGatewayDtoV1ChatsChatMessageDto.toMessageContent() = when (messageType) {
        MessageType.PLAIN_TEXT ->
            ChatMessage.MessageContent.PlainText(
                message = content.plainText?.message.orEmpty()
            )

        // Missing coordinates become 0f rather than failing, so a location message without a
        // location reads as 0, 0.
        MessageType.LOCATION ->
            ChatMessage.MessageContent.Location(
                lat = content.location?.lat ?: 0f,
                lng = content.location?.lng ?: 0f,
            )

        MessageType.UNSPECIFIED, MessageType.UNKNOWN_DEFAULT_OPEN_API ->
            ChatMessage.MessageContent.Undefined
    }
}

/**
 * Matching is exact and case-sensitive, so null or any other string, for example "Read", maps to
 * NONE.
 */
private fun String?.asReadStatus() = when (this) {
    "sent" -> MessageStatus.SENT
    "delivered" -> MessageStatus.DELIVERED
    "read" -> MessageStatus.READ
    else -> MessageStatus.NONE
}
