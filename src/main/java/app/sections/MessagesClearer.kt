/*
 * Forwards a clear request straight to the notifications API and returns its result.
 */
package app.sections

import app.driver2.DriverApi

class MessagesClearer(
    private val messagesSection: DriverApi.NotificationsApi
) {
    fun clearMessages() = messagesSection.clearMessages()
}
