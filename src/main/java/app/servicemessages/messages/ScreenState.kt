/*
 * Holds the messages screen's progress flag; Effect values are the paged list's items, either date
 * headers or messages.
 */
package app.servicemessages.messages

import app.mvi.HasProgress
import app.ui.components.MessageItem

data class ScreenState(
    override val progress: Boolean = false
) : HasProgress {

    sealed interface Effect {
        class TimeSelected(val timeMillis: Long?) : Effect
        class MessageSelected(val messageItem: MessageItem) : Effect
    }
}
