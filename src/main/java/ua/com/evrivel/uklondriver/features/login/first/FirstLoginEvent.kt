package ua.com.evrivel.uklondriver.features.login.first

import app.mvi.MviIntent

/**
 * User actions from the first login screen, handled by FirstLoginViewModel.onEvent.
 */
sealed interface FirstLoginEvent : MviIntent {

    data object RegistrationClicked : FirstLoginEvent

    data object LoginClicked : FirstLoginEvent

    data object DownloadRiderAppClicked : FirstLoginEvent

    data object CloseDialogClicked : FirstLoginEvent

    data object BackClicked : FirstLoginEvent
}
