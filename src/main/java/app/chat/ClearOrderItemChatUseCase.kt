/*
 * Marks one order item's chat as read for the given rider via the chat section.
 */
package app.chat

import app.driver2.DriverApi

class ClearOrderItemChatUseCase(
    private val chatSection: DriverApi.ChatSection,
) {
    fun execute(orderItemId: String, riderId: String) {
        chatSection.markOrderItemAsRead(orderItemId, riderId)
    }
}
