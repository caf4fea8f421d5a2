/*
 * Exposes the notifications API's message-status flow; each read of messageStatuses calls
 * messageStatuses() again.
 */
package app.sections

import app.driver2.DriverApi
import messaging.MessageToCarrier
import kotlinx.coroutines.flow.Flow

class MessageStatusSource(
    private val notificationsApi: DriverApi.NotificationsApi
) {
    val messageStatuses: Flow<MessageToCarrier> get() = notificationsApi.messageStatuses()
}
