package tickets.history

import app.mvi.MviIntent

/**
 * Intents from the history screen; the trailing list item sends LoadMore.
 */
sealed interface HistoryEvent : MviIntent {
    data object Refresh : HistoryEvent
    data object LoadMore : HistoryEvent
}
