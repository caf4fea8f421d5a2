package app.sections

import androidx.paging.PagingData
import app.driver2.DriverApi
import notifications.Message
import kotlinx.coroutines.flow.Flow

class MessagesPagingSource(
    private val messagesSection: DriverApi.NotificationsApi,
) {
    /**
     * Each call asks messagesSection for a new paging flow.
     */
    fun getMessagesPaging(): Flow<PagingData<Message>> = messagesSection.getNotifications()
}
