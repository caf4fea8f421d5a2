package app.sections

import androidx.paging.PagingData
import app.driver2.DriverApi
import notifications.Message2
import flow.Flow

class NewsPagingSource(
    private val newsAndProposalsSection: DriverApi.MessageInboxApi,
) {
    /**
     * This is a getter, so every read calls newsPagingData again rather than caching one flow.
     */
    val newsPaging: Flow<PagingData<Message2>> get() = newsAndProposalsSection.newsPagingData()
}
