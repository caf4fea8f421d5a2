package app.courier.messages2

import app.driver2.DriverApi
import kotlinx.coroutines.flow.first

class HasUnreadMessagesUseCase(
    private val messagesSection: DriverApi.CourierMessagesApi
) {
    // The current unread flag of the courier's messages.
    suspend fun execute(): Boolean = messagesSection.hasUnreadMessages().first()
}
