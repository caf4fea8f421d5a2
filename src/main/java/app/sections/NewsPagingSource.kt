package app.sections

import androidx.paging.PagingData
import app.driver2.DriverApi
import notifications.Message
import kotlinx.coroutines.flow.Flow

class NewsPagingSource(
    private val newsAndProposalsSection: DriverApi.MessageInboxApi,
) {
    /**
     * This is a getter, so every read calls getNewsAndProposals again rather than caching one flow.
     */
    val newsPaging: Flow<PagingData<Message>> get() = newsAndProposalsSection.getNewsAndProposals()
}
