package app.chat

import app.driver2.DriverApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 *  Tells whether we received messages for specified order
 */
class ObserveNewDeliveryChatMessagesOrderUseCase(
    private val chatSection: DriverApi.ChatSection
) {
    fun execute(orderId: String): Flow<Boolean> {
        // Messages for other orders still emit, as false, rather than being filtered out.
        return chatSection.getNewMessages().map { it.orderId == orderId }
    }
}
