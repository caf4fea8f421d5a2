/*
 * Marks a rider's unsent-to-read messages as read. It keeps only the rider's messages that are
 * still SENT or DELIVERED, then reports them in one status call.
 */
package app.chat

import app.chat4.ChatMessage
import app.chat4.MessageStatus
import app.driver2.DriverApi

class MarkMessagesReadUseCase(
    private val chatSection: DriverApi.ChatApi2,
) {
    suspend fun markMessagesRead(
        orderId: String,
        riderId: String,
        messages: List<ChatMessage>,
    ) {
        /**
         * i marrim me seen vetem mesazhet qe jan te riderit
         */
        val riderMsgs = messages.filter { it.senderId == riderId }
        // Messages already READ, or in any status other than SENT or DELIVERED, are skipped, so
        // they are never re-reported.
        val notReadMessages = riderMsgs.filter {
            it.status == MessageStatus.DELIVERED || it.status == MessageStatus.SENT
        }
        // An empty input, or one where nothing qualifies, makes no call.
        if (notReadMessages.isNotEmpty()) {
            chatSection.sendMessagesStatus(
                orderId = orderId,
                riderId = riderId,
                messages = notReadMessages,
                status = "read",
            )
        }
    }
}
