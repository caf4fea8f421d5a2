/*
 * Drives the news and proposals screen. On creation and on each Refresh it starts a load that
 * pages messages and marks those whose ids appear in the observed saved-id list as viewed. It then
 * maps them into screen signals with date headers and publishes the latest PagingData through
 * pagingData. Screen events become effects (close, open details) or analytics events that report
 * the screen as empty, full or in error. loadJob holds the running load, and each new load cancels
 * the one before it.
 */
package ua.com.evrivel.uklondriver.features.newsandproposals

import app.platform.TrackingService
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.domain.ViewStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mvi.MviViewModel
import notifications.Message
import app.sections.NewsPagingSource
import app.sections.SavedIdsSource

class NewsAndProposalsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getMarketingMessagesUseCase: NewsPagingSource,
    private val observeViewedNewsAnpProposalsMessageIdsUseCase: SavedIdsSource,
    private val evrivelAnalyticsSection: TrackingService
) : MviViewModel<ScreenState, ScreenEvent, ScreenEffect>(ScreenState()) {

    /**
     * Starts empty so observers have a value before the first page arrives; only loadData writes
     * it.
     */
    private val mutablePagingData = MutableStateFlow<PagingData<ScreenState.Signal>>(PagingData.empty())
    val pagingData: StateFlow<PagingData<ScreenState.Signal>> = mutablePagingData

    /**
     * Job of the current load; it is replaced on every loadData call.
     */
    private var loadJob: Job? = null

    init {
        loadData()
    }

    /**
     * Reports "empty" only for a count of zero; every other count reports "full".
     */
    private fun trackScreenStatus(itemsCount: Int) {
        if (itemsCount == 0) {
            sendAnalyticsStatus("empty")
        } else {
            sendAnalyticsStatus("full")
        }
    }

    private fun sendAnalyticsStatus(status: String) {
        evrivelAnalyticsSection.trackEventWithParams(
            event = "marketing_notifications_screen",
            properties = mapOf("status" to status)
        )
    }

    override fun onEvent(event: ScreenEvent) {
        // Base handling runs for every event before the screen-specific dispatch below.
        super.handleEvent(event)
        when (event) {
            ScreenEvent.BackClicked -> offerEffect(ScreenEffect.Close)
            // Refresh restarts the whole pipeline rather than asking the paging source to reload.
            ScreenEvent.Refresh -> loadData()
            is ScreenEvent.ItemClicked -> offerEffect(ScreenEffect.NavigateToDetails(event.id))
            is ScreenEvent.FirstPageItemsDisplayed -> trackScreenStatus(event.itemsCount)
            ScreenEvent.ErrorDisplayed -> sendAnalyticsStatus("error")
        }
    }

    /**
     * Each message is checked against the id list by a linear scan; messages that are not in the
     * list keep their status, so this step only ever sets VIEWED.
     */
    private fun applyViewedStatuses(
        original: PagingData<Message>,
        viewedMessageIds: List<String>
    ): PagingData<Message> {
        return original.map { message ->
            if (message.messageId in viewedMessageIds) {
                // copy changes only the status and keeps the other fields of the message.
                message.copy(status = ViewStatus.VIEWED)
            } else {
                message
            }
        }
    }

    private fun loadData() {
        // Cancelling the previous job stops its collection and the scope used by cachedIn, so the
        // old load's cached pages are dropped.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Any exception thrown during the load ends that load and is discarded; pagingData
            // keeps its last value.
            runCatching {
                // Building and collecting the flow run on ioDispatcher; each new PagingData
                // replaces the published value, and collectLatest abandons work on an older
                // emission once a newer one arrives.
                withContext(ioDispatcher) {
                    // cachedIn keeps the loaded pages in this load's scope. Each new list of viewed
                    // ids then re-maps those cached pages instead of paging from the source again.
                    getMarketingMessagesUseCase.newsPaging
                        .cachedIn(this)
                        .combine(observeViewedNewsAnpProposalsMessageIdsUseCase.savedIds) { pagingFlow, viewedIds ->
                            applyViewedStatuses(pagingFlow, viewedIds)
                        }
                        .transformPagingData()
                        .collectLatest { pagingSignalFlow ->
                            mutablePagingData.value = pagingSignalFlow
                        }
                }
            }
        }
    }
}
