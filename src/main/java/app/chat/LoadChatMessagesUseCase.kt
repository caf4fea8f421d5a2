package app.chat

import app.driver2.DriverApi

class LoadChatMessagesUseCase(
    private val chatSection: DriverApi.ChatSection,
    private val sendChatMessagesDeliveredStatusUseCase: SendDeliveredStatusUseCase
) {
    /**
     *  Loads messages for specified order from specified index
     *
     *  @return whether there are more messages to load
     */
    suspend fun execute(orderId: String, riderId: String, offset: Int): Boolean {
        val (messages, hasMore) = chatSection.loadMessages(
            orderId,
            riderId,
            offset
        )

        // Stored messages are cleared only after the first page arrives, so a failed request keeps
        // what was already saved.
        if (offset == 0) {
            chatSection.clearMessages()
        }

        chatSection.saveMessages(messages)
        sendChatMessagesDeliveredStatusUseCase.execute(
            messages,
            orderId,
            riderId
        )

        return hasMore
    }
}
