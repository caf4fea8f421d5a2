/*
 * Exposes the notifications API's proposals flow of unread-notification data; every read of
 * proposals calls proposals() anew.
 */
package app.sections

import app.driver2.DriverApi
import notifications.UnreadNotifications
import kotlinx.coroutines.flow.Flow

class ProposalsSource(
    private val messagesSection: DriverApi.NotificationsApi
) {
    val proposals: Flow<UnreadNotifications> get() = messagesSection.proposals()
}
