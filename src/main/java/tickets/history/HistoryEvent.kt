/*
 * Intents to reload ticket history or fetch its next page.
 */
package tickets.history

import app.mvi.MviEvent

sealed interface HistoryEvent : MviEvent {
    data object Refresh : HistoryEvent
    data object LoadMore : HistoryEvent
}
