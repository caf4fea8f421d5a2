package app.sections

import androidx.paging.PagingData
import app.driver2.DriverApi
import notifications.Message2
import kotlinx.coroutines.flow.Flow

class MessagesPagingSource(
    private val messagesSection: DriverApi.NotificationsApi,
) {
    /**
     * This is a getter, so each access asks messagesSection for a new paging flow.
     */
    val messagesPaging: Flow<PagingData<Message2>> get() = messagesSection.getNotifications()
}
