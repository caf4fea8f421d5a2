package app.chat

import app.chat4.MessageStatus
import app.driver2.DriverApi

class RetryChatSendMessageUseCase(
    private val chatSection: DriverApi.ChatSection
) {

    suspend fun execute(
        randomId: String,
        riderId: String,
    ) {
        // An unknown id means there is nothing to retry.
        val message = chatSection.getMessage(randomId) ?: return

        chatSection.putMessage(
            message.copy(status = MessageStatus.SENDING)
        )

        // A failed send is caught and stored as SEND_ERROR, so it can be retried again.
        val result = runCatching { chatSection.sendMessage(message, riderId) }
        if (result.isSuccess) {
            chatSection.updateMessage(
                message.copy(status = MessageStatus.SENT)
            )
        }
        if (result.isFailure) {
            chatSection.updateMessage(
                message.copy(status = MessageStatus.SEND_ERROR)
            )
        }
    }
}
