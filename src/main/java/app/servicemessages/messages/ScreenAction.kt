/*
 * Events the messages screen sends as MviEvent: a new intent, messages read by id, refresh, and
 * back.
 */
package app.servicemessages.messages

import app.mvi.MviEvent

sealed interface ScreenAction : MviEvent {
    data object NewIntent : ScreenAction
    data class MessagesRead(val messageIds: List<String>) : ScreenAction
    data object Refresh : ScreenAction
    data object BackClicked : ScreenAction
}
