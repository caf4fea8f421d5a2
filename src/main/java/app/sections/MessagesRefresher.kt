/*
 * Delegates a message refresh to the notifications API and returns its result.
 */
package app.sections

import app.driver2.DriverApi

class MessagesRefresher(
    private val messagesSection: DriverApi.NotificationsApi
) {
    fun refresh() = messagesSection.refreshMessages()
}
