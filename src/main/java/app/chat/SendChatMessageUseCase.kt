/*
 * Sends a plain-text chat message from the current driver to a rider. The message is built with
 * SENDING status and cached before the send. It is then saved again as SENT or SEND_ERROR,
 * depending on whether sendMessage threw.
 */
package app.chat

import app.chat4.ChatMessage
import app.chat4.MessageStatus
import app.driver2.DriverApi
import app.numeric.millisToSecondsLong
import app.platform.TimeProvider
import app.usecase2.GetDriverIdUseCase

class SendChatMessageUseCase(
    private val timeProvider: TimeProvider,
    private val chatSection: DriverApi.ChatApi2,
    private val getDriverIdUseCase: GetDriverIdUseCase,
) {
    suspend fun execute(
        randomId: String,
        orderId: String,
        text: String,
        riderId: String,
    ) {
        val driverId = getDriverIdUseCase.execute()
        // messageId is null at creation, so randomId is the only id the caller supplies for this
        // message.
        val message = ChatMessage(
            messageId = null,
            orderId = orderId,
            randomId = randomId,
            senderId = driverId,

            status = MessageStatus.SENDING,
            sentAt = timeProvider.getTimeMillis().millisToSecondsLong(),
            content = ChatMessage.MessageContent.PlainText(
                message = text,
            )
        )
        // The SENDING copy is handed to chatSection before the send is attempted, so it is cached
        // whatever the outcome.
        chatSection.cacheMessage(message)
        // runCatching turns any exception from sendMessage into a failed Result, so send errors do
        // not leave execute. Errors from getDriverIdUseCase still propagate.
        val result = kotlin.runCatching {
            chatSection.sendMessage(message, riderId)
        }
        if (result.isSuccess) {
            chatSection.saveMessage(message.copy(status = MessageStatus.SENT), true)
        }
        // A Result is either success or failure, so exactly one of these two saves runs.
        if (result.isFailure) {
            chatSection.saveMessage(message.copy(status = MessageStatus.SEND_ERROR), true)
        }
    }
}
