package ua.com.evrivel.uklondriver.features.login.passkey

import app.mvi.MviEffect

/**
 * Navigation and close outcomes of the passkey screen, kept apart from ScreenState.
 */
sealed interface PasskeyEffect : MviEffect {
    data object NavigateToDriverMainActivityEffect : PasskeyEffect
    data object NavigateToDeliveryMainActivityEffect : PasskeyEffect
    data object CloseEffect : PasskeyEffect
}
