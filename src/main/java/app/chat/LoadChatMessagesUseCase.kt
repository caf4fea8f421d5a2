package app.chat

import app.driver2.DriverApi

class LoadChatMessagesUseCase(
    private val chatSection: DriverApi.ChatSection,
    private val sendChatMessagesDeliveredStatusUseCase: SendChatMessagesDeliveredStatusUseCase
) {
    /**
     *  Loads messages for specified order from specified index
     *
     *  @return whether there are more messages to load
     */
    suspend fun execute(orderId: String, riderId: String, offset: Int): Boolean {
        val (messages, hasMore) = chatSection.getMessages(
            orderId,
            riderId,
            offset
        )

        // Stored messages are cleared only after the first page arrives, so a failed request keeps
        // what was already saved.
        if (offset == 0) {
            chatSection.clearCache()
        }

        chatSection.cacheMessages(messages)
        sendChatMessagesDeliveredStatusUseCase.execute(
            messages,
            orderId,
            riderId
        )

        return hasMore
    }
}
