package app.servicemessages.messages

import app.mvi.MviIntent

/**
 * Intents for the messages screen; only MessagesRead carries data.
 */
sealed interface ScreenAction : MviIntent {
    data object NewIntent : ScreenAction
    data class MessagesRead(val messageIds: List<String>) : ScreenAction
    data object Refresh : ScreenAction
    data object BackClicked : ScreenAction
}
