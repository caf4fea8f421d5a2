/*
 * Events fed to ServiceMessagesViewModel through onEvent: a tab switch, a back press, and the
 * launch flag asking for the tickets history.
 */
package ua.com.evrivel.uklondriver.features.servicemessages

import app.mvi.MviEvent

internal sealed interface ServiceMessagesAction : MviEvent {
    data class TabChanged(val tab: ScreenState.ScreenTab) : ServiceMessagesAction

    data object BackClicked : ServiceMessagesAction

    data class OnNavigateToTicketsHistory(val navigateToTicketsHistory: Boolean) :
        ServiceMessagesAction
}
