/*
 * Reports messages in an order chat as delivered. It reports only messages not sent by the current
 * driver and not already DELIVERED or READ, in one status call for the remaining batch.
 */
package app.chat

import app.chat4.ChatMessage
import app.chat4.MessageStatus
import app.driver2.DriverApi
import app.usecase2.GetDriverIdUseCase

class SendChatMessagesDeliveredStatusUseCase(
    private val chatSection: DriverApi.ChatApi2,
    private val getDriverIdUseCase: GetDriverIdUseCase,
) {
    suspend fun execute(
        messages: List<ChatMessage>,
        orderId: String,
        riderId: String,
    ) {
        // Any exception, whether from fetching the driver id or from the status call, is
        // swallowed, and execute returns normally.
        runCatching {
            val driverId = getDriverIdUseCase.execute()
            val notDeliveredMsgs = messages.filter {
                it.senderId != driverId //nese i vjen nga shofer, s'ka nevoj me ja ba delivered
            }.filter {
                it.status != MessageStatus.DELIVERED && it.status != MessageStatus.READ //dergo vetem ato mesazhet qe s'jan delivered ose read
            }
            // An empty list, or one where every message is filtered out, sends nothing.
            if (notDeliveredMsgs.isNotEmpty()) {
                chatSection.sendMessagesStatus(
                    orderId = orderId,
                    riderId = riderId,
                    messages = notDeliveredMsgs,
                    status = "delivered",
                )
            }
        }
    }
}
