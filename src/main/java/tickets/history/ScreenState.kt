/*
 * Immutable screen snapshot: progress flag, tickets (empty by default) and an error marker
 * carrying no details.
 */
package tickets.history

import app.mvi.HasProgress
import courier.main.animation.TicketHistoryItem

data class ScreenState(
    override val progress: Boolean = false,
    val content: Content = Content(),
    val errorState: ErrorState? = null
) : HasProgress {
    data class Content(
        val tickets: List<TicketHistoryItem> = emptyList()
    )

    data object ErrorState
}
