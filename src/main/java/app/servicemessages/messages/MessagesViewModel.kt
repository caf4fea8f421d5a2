/*
 * Streams paged service messages into a StateFlow for the screen, collects the ids the screen
 * reports as read, and sends them when back is pressed. loadData runs once at construction and
 * again on each Refresh. Each run cancels the previous collection job and starts a new one on
 * ioDispatcher, which replaces the value of pagingDataState with every new PagingData. NewIntent
 * goes straight to the clearer and does not reload here.
 */
package app.servicemessages.messages

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.mvi.MviEvent
import app.mvi.MviViewModel
import app.sections.MessagesClearer
import app.sections.MessagesPagingSource
import app.sections.MessagesReadMarker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class MessagesViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getSystemMessagesUseCase: MessagesPagingSource,
    private val invalidateSystemMessagesPagingUseCase: MessagesClearer,
    private val sendReadServiceMessagesUseCase: MessagesReadMarker
) : MviViewModel<ScreenState, ScreenAction, MviEvent>(ScreenState()) {

    /**
     * Ids from MessagesRead events, kept in arrival order with duplicates kept; they are passed on
     * only when back is pressed.
     */
    private val messages = mutableListOf<String>()

    /**
     * Keeps the running load so that the next loadData can cancel it before starting another
     * collection.
     */
    private var loadJob: Job? = null

    /**
     * Starts out empty, so observers of pagingData see no items until the first page arrives.
     */
    private val pagingDataState = MutableStateFlow<PagingData<ScreenState.Effect>>(PagingData.empty())
    val pagingData: StateFlow<PagingData<ScreenState.Effect>> = pagingDataState

    init {
        loadData()
    }

    override fun onEvent(event: ScreenAction) {
        when (event) {
            ScreenAction.BackClicked -> sendReadMessages()
            ScreenAction.NewIntent -> invalidateSystemMessagesPagingUseCase.clearMessages()
            is ScreenAction.MessagesRead -> messages.addAll(event.messageIds)
            ScreenAction.Refresh -> loadData()
        }
    }

    private fun sendReadMessages() {
        // If no ids were reported, a back press sends nothing.
        if (messages.isNotEmpty()) {
            viewModelScope.launch {
                sendReadServiceMessagesUseCase.markMessagesRead(messages)
            }
        }
    }

    private fun loadData() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // A failure in the flow is caught here and dropped, so pagingData keeps its last
            // value.
            runCatching {
                // cachedIn uses this IO-context scope, so the cached pages last only as long as
                // this job.
                withContext(ioDispatcher) {
                    // This collection does not end on its own; it lasts until the next load or
                    // until viewModelScope is cancelled.
                    getSystemMessagesUseCase.getMessagesPaging()
                        .mapToUiPaging()
                        .cachedIn(this)
                        .collectLatest { paging -> pagingDataState.value = paging }
                }
            }
        }
    }
}
