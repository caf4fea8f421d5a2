/*
 * Suspends while the notifications API marks the given message ids as read.
 */
package app.sections

import app.driver2.DriverApi

class MessagesReadMarker(
    private val messagesSection: DriverApi.NotificationsApi
) {
    suspend fun markMessagesRead(messageIds: List<String>) {
        messagesSection.markMessagesRead(messageIds)
    }
}
