/*
 * User actions on the first-login screen, each a stateless singleton that
 * FirstLoginViewModel.onEvent maps to an effect or a state change.
 */
package ua.com.evrivel.uklondriver.features.login.first

import app.mvi.MviEvent

sealed interface FirstLoginEvent : MviEvent {

    data object RegistrationClicked : FirstLoginEvent

    data object LoginClicked : FirstLoginEvent

    data object DownloadRiderAppClicked : FirstLoginEvent

    data object CloseDialogClicked : FirstLoginEvent

    data object BackClicked : FirstLoginEvent
}
