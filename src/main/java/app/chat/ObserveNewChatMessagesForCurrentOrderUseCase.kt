package app.chat

import app.chat4.ChatMessage
import app.driver2.DriverApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 *  Emits new chat messages that belong to the specified order items
 */
class ObserveNewChatMessagesForCurrentOrderUseCase(
    private val chatSection: DriverApi.ChatSection
) {
    fun execute(orderItemIds: List<String>): Flow<ChatMessage> {
        // Messages for other orders are dropped, and an empty id list lets nothing through.
        return chatSection
            .getNewMessages()
            .filter { orderItemIds.contains(it.orderId) }
    }
}
