/*
 * Resends a stored chat message found by its random id. It saves the message as sending, then as
 * sent or as send error depending on whether sending throws. An unknown id does nothing.
 */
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
        val message = chatSection.findMessageByRandomId(randomId) ?: return

        chatSection.saveMessage(
            message.copy(status = MessageStatus.SENDING), true
        )

        // Any exception from sending is caught here, so the method itself does not throw; a
        // failure only shows up as the SEND_ERROR status.
        val result = runCatching { chatSection.sendMessage(message, riderId) }
        if (result.isSuccess) {
            chatSection.saveMessage(
                message.copy(status = MessageStatus.SENT), true
            )
        }
        if (result.isFailure) {
            chatSection.saveMessage(
                message.copy(status = MessageStatus.SEND_ERROR), true
            )
        }
    }
}
