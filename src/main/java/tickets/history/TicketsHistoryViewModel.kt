/*
 * Drives the ticket history screen: it loads the first page on construction, appends pages on
 * LoadMore and starts over on Refresh. Every load goes through requestTicketsHistory, which
 * fetches on the IO dispatcher in viewModelScope. A success goes to handleTickets and a failure
 * marks the screen with an error. Screen state is the only shared data, read via currentState and
 * changed via updateState.
 */
package tickets.history

import androidx.lifecycle.viewModelScope
import app.driver2.DriverApi
import app.logging2.Logger2
import app.mvi.MviViewModel
import app.ticket2.TicketHistory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class TicketsHistoryViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val ticketsSection: DriverApi.AccountDeletionApi
) : MviViewModel<ScreenState, HistoryEvent, app.mvi.MviEvent>(
    initialScreenState = ScreenState()
) {

    private enum class LoadMode {
        INITIAL,
        LOAD_MORE
    }

    init {
        requestTicketsHistory(LoadMode.INITIAL)
    }

    /**
     * Example: with 20 tickets shown, a LOAD_MORE page of 10 gives 30 items. If the last request
     * failed, that page gives just those 10. Progress and the error are then cleared.
     */
    private fun handleTickets(mode: LoadMode, tickets: List<TicketHistory>) {
        // Appends the next page to the already shown tickets unless the screen is in the error state
        val items = if (mode == LoadMode.LOAD_MORE) {
            val currentTickets = if (currentState.errorState != null) {
                emptyList()
            } else {
                currentState.content!!.tickets
            }
            currentTickets + TicketHistoryMapper().mapTickets(tickets)
        } else {
            TicketHistoryMapper().mapTickets(tickets)
        }
        updateState { copy(progress = false, content = ScreenState.Content(items), errorState = null) }
    }

    private fun resetTickets() {
        // The list is emptied before the new request, so stale tickets disappear while the initial
        // load shows progress.
        updateState { copy(progress = false, content = ScreenState.Content(emptyList()), errorState = null) }
        requestTicketsHistory(LoadMode.INITIAL)
    }

    /**
     * Only the initial load shows the progress indicator. Paging leaves the list on screen without
     * it.
     */
    private fun showLoading(mode: LoadMode) {
        if (mode != LoadMode.LOAD_MORE) updateState { copy(progress = true) }
    }

    override fun onEvent(event: HistoryEvent) {
        super.handleEvent(event)
        when (event) {
            HistoryEvent.LoadMore -> requestTicketsHistory(LoadMode.LOAD_MORE)
            HistoryEvent.Refresh -> resetTickets()
        }
    }

    private fun requestTicketsHistory(mode: LoadMode) = showLoading(mode)
        .also {
            viewModelScope.launch {
                runCatching {
                    withContext(ioDispatcher) {
                        // The flag is true for INITIAL and false for LOAD_MORE.
                        ticketsSection.getTicketsHistory(mode != LoadMode.LOAD_MORE)
                    }
                }
                    .onSuccess { handleTickets(mode, tickets = it) }
                    .onFailure {
                        // Content is left as it was, so the list stays visible under the error
                        // until a later load replaces it.
                        updateState { copy(progress = false, errorState = ScreenState.ErrorState) }
                        Logger2.instance.logWarning("${javaClass.name}.requestTicketsHistory onFailure: $it")
                    }
            }
        }
}
