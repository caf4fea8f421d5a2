/*
 * One-off events the screen emits: opening one of two main activities, or closing.
 */
package ua.com.evrivel.uklondriver.features.login.passkey

import app.mvi.MviEvent

sealed interface PasskeyEffect : MviEvent {
    data object NavigateToDriverMainActivityEffect : PasskeyEffect
    data object NavigateToDeliveryMainActivityEffect : PasskeyEffect
    data object CloseEffect : PasskeyEffect
}
